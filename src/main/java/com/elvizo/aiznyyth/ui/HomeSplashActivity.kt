/*
 * Splash screen that supplies its layout, container and progress-bar ids to the base splash class.
 * On a hot launch with adMaxCount at most 1, it posts HotSetUpToFront before continuing to the
 * main screen.
 */
package com.elvizo.aiznyyth.ui

import com.hhjz.adlib.R
import com.hhjz.adlib.base.BaseSplashCustomActivity
import com.elvizo.aiznyyth.bean.HotSetUpToFront
import org.greenrobot.eventbus.EventBus

class HomeSplashActivity : BaseSplashCustomActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun getFrameLayoutId(): Int = R.id.frameLayout_container
    override fun getProgressBarId(): Int = R.id.progressBar

    override fun goToMainActivity() {

        // 热启动时通知首页展示插屏
        if (hotLaunch && adMaxCount <= 1) {
            EventBus.getDefault().post(HotSetUpToFront())
        }
        super.goToMainActivity()
    }
}
