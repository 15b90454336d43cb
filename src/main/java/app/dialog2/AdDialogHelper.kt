/*
 * Shows confirmation dialogs in front of two actions and resumes the caller's callback once the
 * flow goes on. showRewardAd asks HHADSDK whether reward ads are enabled; if they are, it shows a
 * WatchDialog whose confirm button is wired to a RewardAdLoader, and if not it calls the callback
 * directly. showAgreementDialog shows a MessageDialog until `agreed` is set; its agree button goes
 * through AgreeAction, which sets `agreed` and then runs RealNameCheckAction. Once `agreed` is
 * true, RealNameCheckAction runs straight away, so the notice appears at most until it is accepted
 * in this process.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import app.dialog.MessageAgreeClickListener
import app.dialog.MessageDismissClickListener
import app.dialog.MessageDialog
import app.dialog.WatchDeleteClickListener
import app.dialog.WatchDismissClickListener
import app.dialog.WatchDialog
import app.util.ScreenUtils
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.databinding.DialogMsgBinding
import com.elvizo.aiznyyth.databinding.DialogWatchBinding

object AdDialogHelper {

    // Set once the usage notice has been accepted, so it is not shown again
    @JvmField
    var agreed = false

    /**
     * Builds the loader up front but only hands it to the confirm listener, so no ad is requested
     * until the user confirms.
     */
    fun showRewardAd(context: Activity,index: Int,desc: String,callback: () -> Unit) {
        // When the reward switch is off, the dialog is skipped and the callback runs at once.
        if(HHADSDK.getRewardAdSwitch(context)){
            val watchDialog = WatchDialog(context)
            val rewardAdLoader = RewardAdLoader(context,index,desc,callback)
            // Inflation and close wiring happen only when the WatchDialog has no Dialog yet, while
            // the confirm listener below is reset on every call so it always carries this call's
            // loader.
            if(watchDialog.dialog == null){
                watchDialog.binding = DialogWatchBinding.inflate(LayoutInflater.from(watchDialog.context))
                val dialog = Dialog(watchDialog.context)
                watchDialog.dialog = dialog
                dialog.setContentView(watchDialog.binding.root)
                watchDialog.dialog?.setCanceledOnTouchOutside(true)
                watchDialog.dialog?.setCancelable(true)
                watchDialog.binding.btnClose.setOnClickListener(WatchDismissClickListener(watchDialog))
            }
            watchDialog.binding.btnConfirm.setOnClickListener(WatchDeleteClickListener(rewardAdLoader,watchDialog))
            watchDialog.dialog?.show()
            val window = watchDialog.dialog?.window
            if(window != null){
                // Clearing the window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawable(null)
                val attributes = window.attributes
                // toInt() applies before the doubling, giving a 20dp margin per side; for example,
                // a 1080px screen at density 3 gives 1080 - 60*2 = 960px.
                attributes.width = Resources.getSystem().displayMetrics.widthPixels -
                        (20 * Resources.getSystem().displayMetrics.density).toInt() * 2
                attributes.gravity = Gravity.CENTER
                window.attributes = attributes
            }
        }else{
            callback()
        }
    }

    /**
     * The callback may be null; RealNameCheckAction is built once and used either after agreement
     * or directly.
     */
    fun showAgreementDialog(context: Context, callback: (() -> Unit)?) {
        val realNameCheckAction = RealNameCheckAction(context, callback)
        if(!agreed){
            val messageDialog = MessageDialog(context)
            val agreeAction = AgreeAction(realNameCheckAction)
            if(messageDialog.dialog == null){
                messageDialog.binding = DialogMsgBinding.inflate(LayoutInflater.from(messageDialog.context))
                val dialog = Dialog(messageDialog.context)
                messageDialog.dialog = dialog
                // MessageDialog's binding is nullable, so each use is force-unwrapped right after
                // it is assigned here.
                dialog.setContentView(messageDialog.binding!!.root)
                messageDialog.dialog!!.setCanceledOnTouchOutside(true)
                messageDialog.dialog!!.setCancelable(true)
                messageDialog.binding!!.btnClose.setOnClickListener(MessageDismissClickListener(messageDialog))
                // The HTML notice is set only when the dialog is first built, and
                // FROM_HTML_MODE_COMPACT renders its font and bold tags as styled spans.
                messageDialog.binding!!.tvContent.text = Html.fromHtml("<font color=\"#095C33\"><b>1. \u6570\u636e\u5904\u7406\u4e0e\u9690\u79c1\u4fdd\u62a4</b></font><br/>\n\u672c\u5e94\u7528\u5185\u7684 AI \u8bed\u97f3\u901a\u8bdd\u529f\u80fd\uff0c\u4ec5\u5b9e\u65f6\u5904\u7406\u4f60\u7684\u8bed\u97f3\u8f93\u5165\u4ee5\u751f\u6210\u667a\u80fd\u56de\u590d\u3002\u901a\u8bdd\u7ed3\u675f\u540e\uff0c\u672c\u6b21\u901a\u8bdd\u7684\u8bed\u97f3\u8f93\u5165\u53ca\u751f\u6210\u7684\u6240\u6709\u97f3\u9891\u6570\u636e\u5c06\u88ab\u7acb\u5373\u5220\u9664\uff0c\u6211\u4eec\u4e0d\u4f1a\u4fdd\u7559\u4f60\u7684\u8bed\u97f3\u8bb0\u5f55\u3001\u901a\u8bdd\u5185\u5bb9\u53ca\u76f8\u5173\u97f3\u9891\u6570\u636e\u3002<br/><br/>\n<font color=\"#095C33\"><b>2. \u58f0\u97f3\u6388\u6743\u4e0e\u4f7f\u7528</b></font><br/>\n\u8bf7\u786e\u4fdd\u5728\u4f7f\u7528\u8fc7\u7a0b\u4e2d\uff0c\u4e0d\u5f97\u5192\u7528\u4ed6\u4eba\u8eab\u4efd\u8fdb\u884c\u901a\u8bdd\uff0c\u4e0d\u5f97\u5229\u7528\u672c\u529f\u80fd\u4f2a\u9020\u3001\u7be1\u6539\u6216\u4f20\u64ad\u4ed6\u4eba\u58f0\u97f3\u3002\u5982\u56e0\u5192\u7528\u3001\u4f2a\u9020\u7b49\u884c\u4e3a\u4fb5\u72af\u4ed6\u4eba\u5408\u6cd5\u6743\u76ca\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u58f0\u97f3\u6743\u3001\u540d\u8a89\u6743\u3001\u4eba\u683c\u6743\uff09\uff0c\u7531\u6b64\u4ea7\u751f\u7684\u4e00\u5207\u6cd5\u5f8b\u8d23\u4efb\u7531\u4f60\u672c\u4eba\u627f\u62c5\u3002<br/><br/>\n<font color=\"#095C33\"><b>3. \u7981\u6b62\u8fdd\u6cd5\u8fdd\u89c4\u884c\u4e3a</b></font><br/>\n\u8bf7\u4e25\u683c\u9075\u5b88\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u7981\u6b62\u5229\u7528\u672c\u529f\u80fd\u751f\u6210\u7684\u5185\u5bb9\u4ece\u4e8b\u4efb\u4f55\u8fdd\u6cd5\u3001\u8fdd\u89c4\u6216\u672a\u7ecf\u6388\u6743\u7684\u6d3b\u52a8\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\uff1a\u7535\u4fe1\u8bc8\u9a97\u3001\u8bed\u97f3\u6b3a\u8bc8\u3001\u5192\u5145\u4ed6\u4eba\u8eab\u4efd\uff08\u542b\u4eb2\u53cb\u3001\u516c\u4f17\u4eba\u7269\u7b49\uff09\u3001\u975e\u6cd5\u83b7\u53d6\u6216\u4f20\u64ad\u4ed6\u4eba\u9690\u79c1\u3001\u5236\u4f5c\u865a\u5047\u8bc1\u636e\u3001\u6076\u610f\u9a9a\u6270\u3001\u7834\u574f\u91d1\u878d/\u901a\u4fe1\u79e9\u5e8f\u7b49\u884c\u4e3a\u3002",
                    Html.FROM_HTML_MODE_COMPACT)
            }
            // Agree is wired on every call so AgreeAction, and through it this call's
            // RealNameCheckAction, is current.
            messageDialog.binding!!.btnAgree.setOnClickListener(MessageAgreeClickListener(messageDialog,agreeAction))
            messageDialog.dialog!!.show()
            val window = messageDialog.dialog!!.window
            if(window != null){
                window.setBackgroundDrawable(null)
                val attributes = window.attributes
                // Unlike the reward dialog, only 20dp is taken off in total and no gravity is set;
                // for example, 1080px at density 3 gives 1080 - 60 = 1020px.
                attributes.width = ScreenUtils.getScreenWidth(messageDialog.context) -
                        ScreenUtils.dp2px(messageDialog.context,20.0f)
                window.attributes = attributes
            }
        }else{
            // Already agreed, so the flow moves straight to the real-name check.
            realNameCheckAction()
        }
    }
}
