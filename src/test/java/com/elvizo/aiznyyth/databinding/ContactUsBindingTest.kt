package com.elvizo.aiznyyth.databinding

import com.elvizo.aiznyyth.ui.mine.ContactUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * The screen's binding comes through the mapper: slot 1 (the back arrow) is found by its tag,
     * slot 2 by its id, and the view model's back command is bound to the arrow on the rebind.
     */
    @Test
    fun backArrowBoundThroughViewModelClosesScreen() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val binding = activity.mViewDataBinding
        assertEquals(2131363782, binding.titleText.id)
        assertEquals(null, binding.backIcon.tag)
        assertFalse(binding.hasPendingBindings())
        binding.backIcon.performClick()
        assertTrue(activity.isFinishing)
    }
}
