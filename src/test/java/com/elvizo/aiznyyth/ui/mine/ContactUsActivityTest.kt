/*
 * Checks how ContactUsActivity renders the "telNumber" setting supplied through AppRule.settings.
 * A value of the form "label_number" is shown as "label：number", and clicking the text copies only
 * the number to the clipboard and shows a toast. A value without an underscore leaves the
 * placeholder text in place.
 */
package com.elvizo.aiznyyth.ui.mine

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {
    @get:Rule val app = AppRule()

    @Test
    fun showsLabelAndNumberAndCopiesTheNumber() {
        app.settings("telNumber" to "客服微信_kefu123")
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val title = activity.mViewDataBinding.tvContact
        // The underscore splits the setting into label and number, and a full-width colon joins
        // them for display.
        assertEquals("客服微信：kefu123", title.text.toString())
        title.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("kefu123", clip.getItemAt(0).text.toString())
        assertEquals("已将客服微信复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun valueWithoutLabelKeepsThePlaceholder() {
        // With no underscore the value is not shown at all; "暂无联系方式" stays.
        app.settings("telNumber" to "4000000000")
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        assertEquals("暂无联系方式", activity.mViewDataBinding.tvContact.text.toString())
    }
}
