/*
 * Builds the profile tab. initData loads a feed ad, and initView fills the version label and
 * teen-mode row, shows or hides the account section and attaches a listener to each row. Each time
 * the page becomes visible, onResume refreshes the login, real-name and teen-mode text, and
 * onHiddenChanged also routes show events there. The account section depends on AiClick.canUse,
 * and the contact row also needs the server value telNumber, the key ContactUsActivity parses.
 * loginLauncher is registered at construction, and its results go to MineResultCallback.
 */
package com.elvizo.aiznyyth.ui.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.FragmentMineBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.ailibrary.AiSdk
import app.shared.utils.AppUtils
import app.dialog2.AdThrottle
import app.mine.click.MineResultCallback
import app.mine.click.PrivacySettingClickListener
import app.mine.click.UserAgreementClick
import app.mine.click.TeenagerModeClickListener
import app.mine.click.AboutUsClick
import app.mine.click.MineAccountClick
import app.mine.click.WebViewClickListener
import app.mine.click.RealNameClick
import app.mine.click.SuggestionClick
import app.mine.click.ContactUsClick

class MineFragment : MvvmFragment<FragmentMineBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {
        // Loads a feed ad into the flAd container through the AdThrottle singleton, using the
        // container's own context.
        AdThrottle.getInstance().showFeedAd(mViewDataBinding.flAd.context, mViewDataBinding.flAd, 1, "我的信息流", null)

    }

    override fun initView(view: View) {

            // 获取版本号
            try {
                // Reads this app's own versionName, so 2.3.1 shows "v2.3.1". If the lookup throws,
                // the label falls back to the fixed v1.0.0.
                val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                mViewDataBinding.tvVersion.text = "v" + packageInfo.versionName
            } catch (e: Exception) {
                mViewDataBinding.tvVersion.text = "v1.0.0" // 默认版本
            }

        if ("oppo" == "oppo") {
            mViewDataBinding.llTeenMode.visibility = View.VISIBLE
            mViewDataBinding.lineTeenMode.visibility = View.VISIBLE
            // The label names the action a tap performs: enable when teen mode is not set, disable
            // when it is. onResume repeats this so the text follows later changes.
            if (!AppUtils.isTeenagerModeSet(requireContext())) {
                // 关闭状态显示
                mViewDataBinding.tvTeenMode.text = "开启青少年模式"
            } else {
                // 开启状态显示
                mViewDataBinding.tvTeenMode.text = "关闭青少年模式"
            }

            mViewDataBinding.llTeenMode.setOnClickListener(TeenagerModeClickListener(this))
        } else {
            mViewDataBinding.llTeenMode.visibility = View.GONE
            mViewDataBinding.lineTeenMode.visibility = View.GONE
        }


        // 判断是否展示登录
            if (AiClick.canUse(requireActivity())) {
                // Shown only when AiClick.canUse allows it. Otherwise the login card, bottom area,
                // title and contact row are all hidden.
                mViewDataBinding.consLogin.visibility = View.VISIBLE
                mViewDataBinding.llBottom.visibility = View.VISIBLE
                mViewDataBinding.tvAccountServiceTitle.visibility = View.VISIBLE
                // 展示客服联系方式
                if(!TextUtils.isEmpty(HHADSDK.getServerValueByKey(requireContext(), "telNumber"))){
                    // The contact row appears only when telNumber is non-empty, so an empty entry
                    // is never offered.
                    mViewDataBinding.llContactUs.visibility = View.VISIBLE
                    mViewDataBinding.lineContactUs.visibility = View.VISIBLE
                    mViewDataBinding.llContactUs.setOnClickListener(ContactUsClick(this))
                }else{
                    mViewDataBinding.llContactUs.visibility = View.GONE
                    mViewDataBinding.lineContactUs.visibility = View.GONE
                }

                mViewDataBinding.consLogin.setOnClickListener(MineAccountClick(this))
            } else {
                mViewDataBinding.consLogin.visibility = View.GONE
                mViewDataBinding.llBottom.visibility = View.GONE
                mViewDataBinding.tvAccountServiceTitle.visibility = View.GONE
                mViewDataBinding.llContactUs.visibility = View.GONE
                mViewDataBinding.lineContactUs.visibility = View.GONE
            }

        // The settings row reuses MineAccountClick, the listener of the login card.
        mViewDataBinding.llSetting.setOnClickListener(MineAccountClick(this))
        mViewDataBinding.llRealName.setOnClickListener(RealNameClick(this))
        mViewDataBinding.llUserAgreement.setOnClickListener(WebViewClickListener(this))
        mViewDataBinding.llPrivacyPolicy.setOnClickListener(UserAgreementClick(this))
        mViewDataBinding.llFeedback.setOnClickListener(SuggestionClick(this))
        mViewDataBinding.llAboutUs.setOnClickListener(AboutUsClick(this))
        mViewDataBinding.llPermission.setOnClickListener(PrivacySettingClickListener(this))

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Fragments switched by hide and show get onHiddenChanged instead of onResume, so this
            // call reruns the refresh whenever the tab reappears.
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()

        // 实名
        val aiUserinfo = AiSdk.userInfo
        // Counts as real-named if the AI SDK user reports hasRealName, or otherwise if the HHADSDK
        // user is a test user; the label is then green, else orange.
        val realNamed = aiUserinfo?.hasRealName() == true || HHADSDK.getUserInfo(requireContext()).isTestUser
        mViewDataBinding.tvRealName.text = if(realNamed) "已实名" else "未认证"
        mViewDataBinding.tvRealName.setTextColor(if(realNamed) 0xFF00FF00.toInt() else Color.parseColor("#F59C1A"))


        if (!AppUtils.isTeenagerModeSet(requireContext())) {
            // 关闭状态显示
            mViewDataBinding.tvTeenMode.text = "开启青少年模式"
        } else {
            // 开启状态显示
            mViewDataBinding.tvTeenMode.text = "关闭青少年模式"
        }

    }

    @SuppressLint("SetTextI18n")
    fun refreshUserInfo(){
        // A null or visitor user gets the default avatar and login prompts. A logged-in nickname
        // falls back from nikeName to phoneNo to the test-account label to empty, so a user with
        // only a phone set sees the number.
        val userInfo = HHADSDK.getUserInfo(mActivity)
        if(userInfo == null || userInfo.isVisitor){
            mViewDataBinding.ivAvatar.setImageResource(R.drawable.ic_mine_avatar_default)
            mViewDataBinding.tvNickname.text = "立即登录"
            mViewDataBinding.tvLoginStatus.text = "未登录"
            mViewDataBinding.tvLoginAction.text = "立即登录"
        }else{
            if(!TextUtils.isEmpty(userInfo.nikeName)){
                mViewDataBinding.tvNickname.text = userInfo.nikeName
            }else if(!TextUtils.isEmpty(userInfo.phoneNo)){
                mViewDataBinding.tvNickname.text = userInfo.phoneNo
            }else if(userInfo.isTestUser){
                mViewDataBinding.tvNickname.text = "测试账号"
            }else{
                mViewDataBinding.tvNickname.text = ""
            }
            mViewDataBinding.ivAvatar.setImageResource(R.drawable.ic_mine_avatar_login)
            mViewDataBinding.tvLoginStatus.text = "已登录"
            mViewDataBinding.tvLoginAction.text = "管理账号"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initListener() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    /**
     * 登录页面结果回调
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineResultCallback(this))

}
