/*
 * Shows the signed-in account read from HHADSDK and, on logout, signs out of TrackManager and
 * HHADSDK before closing.
 */
package com.elvizo.aiznyyth.ui.mine

import android.annotation.SuppressLint
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivitySettingSimpleBinding
import com.hhjz.adlib.HHADSDK
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.svkj.lib_trackz.TrackManager

/**
 * Account management for a signed-in user: shows the account and signs out.
 */
class SettingActivity : MvvmActivity<ActivitySettingSimpleBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val userInfo = HHADSDK.getUserInfo(this)
        // The first non-null value wins: nikeName, then phoneNo, then the test-account label for a
        // test user, else an empty name; a user with no nickname but a phone number sees the
        // number.
        mViewDataBinding.tvAccount.text = "当前账号：" + (userInfo.nikeName ?: userInfo.phoneNo
            ?: if (userInfo.isTestUser) "测试账号" else "")
        mViewDataBinding.ivBack.setOnClickListener { finish() }
        mViewDataBinding.tvLogout.setOnClickListener {
            // Tracking is signed out first, and the screen closes only after both calls return.
            TrackManager.getInstance().logout()
            HHADSDK.logout(this)
            finish()
        }
    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_simple
    }
}
