package com.elvizo.aiznyyth

import com.elvizo.aiznyyth.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppFlow
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val app = AppRule()

    @Test
    fun startReachesHomeTab() {
        val screens = mutableListOf<String>()
        val main = AppFlow.startToMain { name, _ -> screens += name }
        assertEquals(listOf("guide-1", "guide-2", "guide-3", "consent", "main"), screens)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
    }
}
