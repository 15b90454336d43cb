/*
 * Checks the usage quota behind AiClick and AiAgentSdk: the configured setting decides whether a
 * use is allowed, and allowed chat uses are counted in aiChatNum in JUZHEN_Account_DATA.
 */
package com.elvizo.aiznyyth

import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.utils.AiClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @get:Rule val app = AppRule()
    private val ctx get() = RuntimeEnvironment.getApplication()
    private fun used() = ctx.getSharedPreferences("JUZHEN_Account_DATA", 0).getInt("aiChatNum", 0)
    private fun canChat(value: String): Boolean {
        app.settings("aiChatNum" to value)
        return AiClick.canUse(ctx, AiClick.aiTypeChat)
    }

    /**
     * Traced: 0 refuses and counts nothing; -1 allows and counts 1; 2 allows one more use (count
     * 2) then refuses; an empty value refuses and the count stays 2.
     */
    @Test fun quotaZeroRefusesMinusOneCountsNLimitsEmptyRefuses() {
        assertFalse(canChat("0"))
        assertEquals(0, used())
        assertTrue(canChat("-1"))
        assertEquals(1, used())
        assertTrue(canChat("2"))
        assertFalse(canChat("2"))
        assertEquals(2, used())
        assertFalse(canChat(""))
        assertEquals(2, used())
    }

    @Test fun noTagAnswersAllSwitchUncounted() {
        // A null tag is allowed until allSwitch is true, and neither call adds to the chat count.
        assertTrue(AiAgentSdk.aiAgentInit!!.canUse(ctx, null))
        app.settings("allSwitch" to "true")
        assertFalse(AiAgentSdk.aiAgentInit!!.canUse(ctx, null))
        assertEquals(0, used())
    }
}
