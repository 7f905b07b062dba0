/*
 * Titles the screen before the fetch, so the title shows while the page loads. The content arrives
 * later from a lifecycle coroutine and is parsed from HTML in legacy mode.
 */
package com.ixmenia.screens

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.ixmenia.R
import com.ixmenia.network.APIClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows one of the backend's pages: the "title" extra above the content of the "page" extra's page.
 */
class WebPageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page)
        title = intent.getStringExtra("title")

        val map = HashMap<String, Any>()
        // Without a page extra the request still goes out, with an empty page_id.
        map["page_id"] = intent.getStringExtra("page") ?: ""
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().webPage(map).await()
                // When success is false the screen stays unchanged and msg is not shown;
                // exceptions only print their message.
                if (response.success) {
                    findViewById<TextView>(R.id.tvContent).text =
                        HtmlCompat.fromHtml(response.params.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } catch (e: Exception) {
                println(e.message)
            }
        }
    }
}
