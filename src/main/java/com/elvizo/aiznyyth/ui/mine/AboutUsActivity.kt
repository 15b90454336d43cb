/*
 * Reads the app version from the package manager and wires the back button and three rows to their
 * screens, reusing WebViewActivity's launcher for two of them.
 */
package com.elvizo.aiznyyth.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityAboutUsBinding
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.sdkInfo.SecretSettingActivity
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * About us: app name and version; the rows open the user agreement, the privacy policy and the privacy settings.
 */
class AboutUsActivity : MvvmActivity<ActivityAboutUsBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mViewDataBinding.imgBack.setOnClickListener { finish() }
        // getPackageInfo with flags 0 looks up this app's own package; a versionName of "1.2"
        // shows as "v1.2".
        mViewDataBinding.versionText.text = "v" + packageManager.getPackageInfo(packageName, 0).versionName
        // These type values must match WebViewActivity.initView, where 0 selects the first page
        // and any other value the second.
        mViewDataBinding.firstRow.setOnClickListener { WebViewActivity.launcher(this, 0) }
        mViewDataBinding.secondRow.setOnClickListener { WebViewActivity.launcher(this, 1) }
        mViewDataBinding.thirdRow.setOnClickListener { startActivity(Intent(this, SecretSettingActivity::class.java)) }
    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
