/*
 * Robolectric tests that view bindings inflate layouts holding the expected views, and that bind
 * names a missing required view by its resource name.
 */
package com.ixmenia

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.ixmenia.databinding.ItemChatMessageBinding
import com.ixmenia.databinding.ItemDetailBinding
import com.ixmenia.databinding.NavigationMenuBinding
import com.ixmenia.databinding.PopupHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class BindingTest : AppTest() {
    @Test
    fun bindingsInflateTheirLayouts() {
        // A ContextThemeWrapper on AppTheme lets layouts that use theme attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        assertEquals(R.id.videoSent, ItemChatMessageBinding.inflate(inflater).videoSent.id)
        assertEquals(R.id.popupImage, PopupHomeBinding.inflate(inflater).popupImage.id)
        val detail = ItemDetailBinding.inflate(inflater)
        // assertSame shows that the layout's root is itself the named view.
        assertSame(detail.root, detail.tvDetail)
        val menu = NavigationMenuBinding.inflate(inflater)
        assertSame(menu.root, menu.navigationDrawer)
        assertEquals(R.id.withDrawLayout, menu.withDrawLayout.id)
    }

    @Test
    fun aLayoutWithoutAViewFailsNamingItsId() {
        val error = assertThrows(NullPointerException::class.java) {
            // A bare LinearLayout lacks every required view, so bind fails at its first lookup,
            // btnOk.
            PopupHomeBinding.bind(LinearLayout(context))
        }
        assertEquals("Missing required view with ID: com.ixmenia:id/btnOk", error.message)
    }
}
