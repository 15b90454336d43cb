package com.elvizo.aiznyyth.databinding

import com.elvizo.aiznyyth.ui.mine.ContactUsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class ContactUsBindingTest {
    @get:Rule val app = AppRule()

    /** The view model's back command is bound to the back arrow, found by its tag, and closes the screen. */
    @Test
    fun backArrowBoundThroughViewModelClosesScreen() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        activity.mViewDataBinding.backIcon.performClick()
        assertTrue(activity.isFinishing)
    }
}
