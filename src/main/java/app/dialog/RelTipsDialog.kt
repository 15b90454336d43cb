/*
 * Holds the Dialog and binding that the RelTips button listeners reach to close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.elvizo.aiznyyth.databinding.DialogRelTipsBinding

/** RelTips 的弹出对话框 */
class RelTipsDialog(val context: Context) {
    var dialog: Dialog? = null
    lateinit var binding: DialogRelTipsBinding
}
