/*
 * Sends free-text feedback for the current AiSdk user through YouMengServerApi.feedback and
 * reports the outcome with toasts, closing only after a successful send.
 */
package com.elvizo.aiznyyth.ui.mine

import app.util.ToastUtils
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivitySuggestionBinding
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.net.YouMengServerApi
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * Feedback: an empty text is refused; a text is sent to the backend under the signed-in user. Once
 * it is taken the screen closes; an error is shown and the text stays.
 */
class SuggestionActivity : MvvmActivity<ActivitySuggestionBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initView() {
        mViewDataBinding.ivBack.setOnClickListener { finish() }
        mViewDataBinding.tvSubmit.setOnClickListener {
            // Only zero-length text is refused; text of spaces alone is not empty and is sent as
            // typed.
            if (mViewDataBinding.etSuggestion.text.isEmpty()) {
                ToastUtils.showToast(this, "请输入您的意见或建议")
            } else {
                // The text is read at tap time and sent with AiSdk.userId; the listener below
                // decides whether the screen stays.
                YouMengServerApi.feedback(AiSdk.userId, mViewDataBinding.etSuggestion.text.toString(), object : OnResponseListener {
                    override fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?) {
                        // A null errorMessage falls back to the fixed failure text, and the screen
                        // stays open with its text for another try.
                        ToastUtils.showToast(this@SuggestionActivity, errorMessage ?: "提交失败")
                    }

                    override fun onSuccess(obj: Any?) {
                        ToastUtils.showToast(this@SuggestionActivity, "提交成功，感谢您的反馈")
                        // finish runs after the thank-you toast is shown.
                        finish()
                    }
                })
            }
        }
    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suggestion
    }
}
