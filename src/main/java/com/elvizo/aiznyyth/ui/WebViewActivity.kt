/*
 * Shows one web page in a WebView, picking its title and address from the int extra "type", with a
 * back button that closes the screen.
 */
package com.elvizo.aiznyyth.ui

import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityWebviewBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * Agreement page: type 0 the user agreement, 1 the privacy policy, loaded from the app's service URLs.
 */
class WebViewActivity : MvvmActivity<ActivityWebviewBinding, BaseViewModel>() {
    companion object {
        /**
         * Stores type under the key "type", which initView reads back.
         */
        fun launcher(context: Context, type: Int) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initView() {
        // A missing extra reads as 0; any other value, such as 2, takes the second title and
        // getSecretServiceUrl.
        val type = intent.getIntExtra("type", 0)
        mViewDataBinding.ivBack.setOnClickListener { finish() }
        mViewDataBinding.tvWebTitle.text = if (type == 0) "用户协议" else "隐私政策"
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mViewDataBinding.webView.webViewClient = WebViewClient()
        val app = MyApplication.getInstance()
        mViewDataBinding.webView.loadUrl(if (type == 0) app.getUserServiceUrl() else app.getSecretServiceUrl())
    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }
}
