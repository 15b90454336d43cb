/*
 * Holds the Dialog and message binding that the message button listeners close through.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.elvizo.aiznyyth.databinding.DialogMsgBinding

/**
 * Message dialog
 * */
class MessageDialog(val context: Context) {
    var dialog: Dialog? = null
    var binding: DialogMsgBinding? = null
}
