package support.text

import com.galrozo.ailibrary.bean.YouMengRequestMessage

object RegexFilter {
    /**
     * True when removing the matches changes the input, i.e. the input holds at least one match.
     * name only labels the regex for the caller.
     */
    fun matchesRegex(regex: Regex, name: String, input: String, replacement: String): Boolean {
        return regex.replace(input, replacement) != input
    }

    /**
     * A one-message conversation: content sent under the given role.
     */
    fun buildMessages(role: String, content: String): List<YouMengRequestMessage> {
        return listOf(YouMengRequestMessage(role, content))
    }
}
