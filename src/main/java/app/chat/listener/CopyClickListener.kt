/*
 * On click, copies the item's str to the system clipboard and confirms with a toast; an empty str
 * shows a warning toast and copies nothing.
 */
package app.chat.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastUtils
import com.elvizo.aiznyyth.bean.ChatItem

class CopyClickListener(private val item: ChatItem) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        // A null str becomes empty, so it takes the early return.
        val content = item.str ?: ""

        if (content.isEmpty()) {
            ToastUtils.showToast(context, "内容为空")
            return
        }

        // 将文本内容复制到系统剪贴板
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)

        ToastUtils.showToast(context, "已将内容复制到粘贴板")
    }
}
