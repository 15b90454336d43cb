/*
 * Launches AudioChatActivity for one role, using its name, sound name, request template and
 * preferences, and passes the fragment's activityLauncher so the chat is started through it.
 */
package app.role.chat

import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.elvizo.aiznyyth.ui.role.RoleFragment

class AudioChatUnlockLambda(
    private val fragment: RoleFragment,
    private val loverItem: LoverItem
) : () -> Unit {
    override fun invoke(): Unit {
        val activity = fragment.requireActivity()
        // A null name, sound name or preferences value becomes an empty string before the start
        // call.
        val name = loverItem.name ?: ""
        val voiceDesc = loverItem.soundName ?: ""
        val template = loverItem.requestTemplate()
        val prefix = loverItem.preferences ?: ""
        AudioChatActivity.start(activity, name, voiceDesc, template, prefix, "", false, false, 
            fragment.activityLauncher)
    }
}
