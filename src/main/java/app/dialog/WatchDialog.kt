/*
 * Holds the Dialog and binding that the watch button listeners use to close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.elvizo.aiznyyth.databinding.DialogWatchBinding

/** Watch dialog */
class WatchDialog(val context: Context) {
    var dialog: Dialog? = null
    lateinit var binding: DialogWatchBinding
}
