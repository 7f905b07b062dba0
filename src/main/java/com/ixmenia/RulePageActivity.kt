/*
 * Shows a rules screen built from a referral-settings response. onCreate sets up the view binding,
 * makes the back icon finish the activity, and starts one network fetch with a fixed user_id of
 * "2". On success, getReferralData passes three plans to addSection in a fixed order. Each call
 * turns a title, an optional description and a list of detail lines into a card appended to the
 * sections container. The binding must be assigned before the fetch starts, because addSection
 * reads it.
 */
package com.ixmenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixmenia.databinding.ActivityRulePageBinding
import com.ixmenia.network.APIClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RulePageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRulePageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityRulePageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }
        getReferralData()
    }

    private fun getReferralData() {
        val param = HashMap<String, Any>()
        param["user_id"] = "2"
        // Runs on the main dispatcher so addSection can touch views after await resumes, and ends
        // with the screen. If the call fails or throws, only a log line is printed and no sections
        // are added.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = APIClient.makeRetrofitService().ReferralGET(param).await()
                if (response != null && response.success) {
                    val data = response.params.referral_setting
                    // Only the referral bonus passes a description; the first two pass null, so
                    // their description view is hidden.
                    addSection(data.welcome_bonus_plan.title, null, data.welcome_bonus_plan.details)
                    addSection(data.weekly_loss_bonus.title, null, data.weekly_loss_bonus.details)
                    addSection(data.referral_bonus.title, data.referral_bonus.description, data.referral_bonus.details)
                } else {
                    println("API failed: ${response?.msg}")
                }
            } catch (e: Exception) {
                println("API error: ${e.message}")
            }
        }
    }

    private fun addSection(
        title: String,
        description: String?,
        details: List<String>
    ) {
        val inflater = LayoutInflater.from(this)
        // Passing false for attachToRoot still applies the container's layout params, but the card
        // is only added at the end, after its text is filled.
        val cardView = inflater.inflate(R.layout.card_section, binding.containerSections, false)

        val tvTitle = cardView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = cardView.findViewById<TextView>(R.id.tvDescription)
        val detailContainer = cardView.findViewById<LinearLayout>(R.id.containerDetails)

        tvTitle.text = title

        // Null and empty both hide the description with GONE, which also removes its space; both
        // branches set visibility explicitly.
        if (description.isNullOrEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }

        // For example, details ["A", "B"] adds two rows, "•  A" and "•  B"; an empty list still
        // adds the card, with no rows.
        details.forEach { detail ->
            val tvDetail = inflater.inflate(R.layout.item_detail, detailContainer, false) as TextView
            tvDetail.text = "•  $detail"
            detailContainer.addView(tvDetail)
        }

        binding.containerSections.addView(cardView)
    }
}
