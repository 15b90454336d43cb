/*
 * Shows a customer-contact entry built from the server config value telNumber and, on tap, hands
 * the parsed number and label to CopyNumberClickListener.
 */
package com.elvizo.aiznyyth.ui.mine

import android.annotation.SuppressLint
import app.mine.click.CopyNumberClickListener
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityContactUsBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

class ContactUsActivity : MvvmActivity<ActivityContactUsBinding, BaseViewModel>(){
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 从配置中获取联系方式，格式为 名称_号码
        try{
            val telNum  = HHADSDK.getServerValueByKey(this, "telNumber")

            // The value is read as label_number: "Hotline_4001234567" gives label "Hotline",
            // number "4001234567" and the text "Hotline：4001234567". A null value becomes an empty
            // string, and with no underscore parts has one element, so parts[1] throws and the
            // catch leaves both the text and the listener unset.
            val parts = (telNum?:"").split("_")
            val label = parts[0]
            val number = parts[1]
            mViewDataBinding.tvContact.text = "$label：$number"
            mViewDataBinding.tvContact.setOnClickListener(CopyNumberClickListener(this, number, label))

        }catch (e :Exception){
            e.printStackTrace()
        }


    }

    override fun initData() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }
}
