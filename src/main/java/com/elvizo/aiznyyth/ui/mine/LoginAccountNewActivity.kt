/*
 * Account-and-password login screen on the MvvmActivity base whose initView attaches one listener
 * to each control: back, agreement toggle, login, register, user agreement, privacy policy and the
 * switch to phone login. Every listener except the register one is constructed with this activity,
 * so whatever state the screen has is reached through the activity those listeners hold.
 */
package com.elvizo.aiznyyth.ui.mine

import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityLoginAccountNewBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import app.mine.click.LoginAccountAgreeToggleClick
import app.mine.click.LoginClick
import app.mine.click.LoginPrivacyPolicyClick
import app.mine.click.LoginUserAgreementClick
import app.mine.click.BackPressClick
import app.mine.click.GoRegisterClick
import app.mine.click.SwitchToPhoneLoginClick

class LoginAccountNewActivity : MvvmActivity<ActivityLoginAccountNewBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }


    override fun initView() {
        mViewDataBinding.ivBack.setOnClickListener( BackPressClick(this))
        mViewDataBinding.ivAgree.setOnClickListener( LoginAccountAgreeToggleClick(this))
        mViewDataBinding.tvLogin.setOnClickListener( LoginClick(this))
        // GoRegisterClick is passed by name, not constructed, so a single object instance handles
        // the tap and is not handed this activity.
        mViewDataBinding.tvRegister.setOnClickListener( GoRegisterClick)
        mViewDataBinding.tvUserAgreement.setOnClickListener( LoginUserAgreementClick(this))
        mViewDataBinding.tvPrivacyPolicy.setOnClickListener( LoginPrivacyPolicyClick(this))
        mViewDataBinding.tvPhoneLogin.setOnClickListener( SwitchToPhoneLoginClick(this))

    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_account_new
    }

}
