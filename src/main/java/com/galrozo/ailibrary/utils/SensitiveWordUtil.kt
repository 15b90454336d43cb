package com.galrozo.ailibrary.utils

import com.galrozo.ailibrary.AiSdk

object SensitiveWordUtil {

    /**
     * Matches any of the host's sensitive words (AiInit.getMySensitiveWord); matches nothing when
     * there are none.
     */
    val senesitiveRegex: Regex
        get() {
            val words = AiSdk.aiInit?.getMySensitiveWord().orEmpty().filterNotNull().filter { it.isNotEmpty() }
            return Regex(if (words.isEmpty()) "(?!)" else words.joinToString("|") { Regex.escape(it) })
        }
}
