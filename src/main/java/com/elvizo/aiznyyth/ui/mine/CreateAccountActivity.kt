/*
 * Hosts the account registration screen on the shared MvvmActivity base, which receives the layout
 * and binding variable from the overrides below. initView only wires the back, agreement toggle,
 * register, web register and agreement views to listener classes, each built with this activity,
 * so the screen's behaviour lives in those listeners.
 */
package com.elvizo.aiznyyth.ui.mine

import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityCreateAccountBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import app.mine.click.AgreeToggleClick
import app.mine.click.CreateAccountAgreementClickListener
import app.mine.click.CreateAccountBackListener
import app.mine.click.RegisterClick
import app.mine.click.RegisterWebClick

class CreateAccountActivity: MvvmActivity<ActivityCreateAccountBinding, BaseViewModel>() {


    /**
     * Uses the plain BaseViewModel, so the screen keeps no view-model state of its own.
     */
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initView() {
        mViewDataBinding.ivBack.setOnClickListener(CreateAccountBackListener(this))
        mViewDataBinding.ivAgree.setOnClickListener(AgreeToggleClick(this))
        mViewDataBinding.tvRegister.setOnClickListener(RegisterClick(this))
        mViewDataBinding.tvRegisterWeb.setOnClickListener(RegisterWebClick(this))
        mViewDataBinding.tvAgreement.setOnClickListener(CreateAccountAgreementClickListener(this))
    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_account
    }


}
