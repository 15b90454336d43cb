package com.elvizo.aiznyyth.ui.mine

import app.util.ToastUtils
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivitySuggestionBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * Feedback: an empty text is refused; a submitted text is acknowledged and the screen closes.
 */
class SuggestionActivity : MvvmActivity<ActivitySuggestionBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initView() {
        mViewDataBinding.ivBack.setOnClickListener { finish() }
        mViewDataBinding.tvSubmit.setOnClickListener {
            if (mViewDataBinding.etSuggestion.text.isEmpty()) {
                ToastUtils.showToast(this, "请输入您的意见或建议")
            } else {
                ToastUtils.showToast(this, "提交成功，感谢您的反馈")
                finish()
            }
        }
    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suggestion
    }
}
