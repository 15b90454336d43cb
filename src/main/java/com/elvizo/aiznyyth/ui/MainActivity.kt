/*
 * Main screen hosting the home, role and mine tabs. MainViewModel.selectedTab holds the tab
 * position, FragmentSwitchObserver reacts to it, and the back key either writes DEFAULT_TAB to it
 * or exits. initView registers with EventBus and stores privacy agreement; initData sets up the
 * exit receiver and either the teenager-mode limit or its dialog; onDestroy undoes both
 * registrations. EventBus delivers HotSetUpToFront from the splash screen and click events on the
 * main thread, and ensureLoggedIn chooses login or a user-info refresh from the stored token.
 */
package com.elvizo.aiznyyth.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.AdThrottle
import app.main.FragmentSwitchObserver
import app.main.LoginResponseListener
import app.main.OaidGetterListener
import app.main.TeenagerModeListener
import app.main.UserInfoListener
import com.github.gzuliyujiang.oaid.DeviceID
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.EB_ClickEvent
import com.elvizo.aiznyyth.bean.HotSetUpToFront
import com.elvizo.aiznyyth.databinding.ActivityMainBinding
import com.elvizo.aiznyyth.ui.home.HomeFragment
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.elvizo.aiznyyth.ui.role.RoleFragment
import com.svkj.basemvvm.base.MvvmActivity
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.net.YouMengServerApi
import com.galrozo.qingshaonian.dialog.TeenagerDialog
import com.galrozo.qingshaonian.service.UsageLimitService
import app.shared.utils.AppUtils
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : MvvmActivity<ActivityMainBinding, MainViewModel>(), AppStartPrivacyBuilder.AgreeListener {
    /**
     * Compared by reference with homeFragment on the back key, to choose between returning to the
     * home tab and exiting.
     */
    var currentFragment: Fragment? = null
    var mFragmentManager: FragmentManager? = null
    var homeFragment: HomeFragment? = null
    var roleFragment: RoleFragment? = null
    var mineFragment: MineFragment? = null
    private var lastBackPressTime = 0L // 记录上次点击返回键的时间
    var firstLaunch = true

    var oaidRetryCount = 3

    // 收到退出广播时关闭所有页面
    private val exitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity.
            finishAffinity()
        }
    }

    override fun getBindingVariable(): Int = BR.mainViewModel
    override fun getLayoutId(): Int = R.layout.activity_main
    override fun enableToolbar(): Boolean = false

    // 强类型 ViewModel
    override fun getViewModel(): MainViewModel =
        provideViewModel(MainViewModel::class.java)

    override fun initData() {

        // The OAID result is delivered to OaidGetterListener, which receives this activity.
        DeviceID.getOAID(this, OaidGetterListener(this))
        // 渠道名称
        val channel: String = "oppo"

        // The channel is a constant, so this branch runs on every call.
        if ("oppo" == channel) {
            val filter = IntentFilter("ACTION_EXIT_APP")
            // Paired with unregisterReceiver in onDestroy.
            registerReceiver(exitReceiver, filter)

            val isTeenAgerModel: Boolean = AppUtils.isTeenagerModeSet(this)
            if (isTeenAgerModel) {
                val prefs =
                    getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", MODE_PRIVATE)
                // When teenager mode is set, this key must hold a numeric string of minutes: a
                // missing value fails at !!, and a non-number fails at toLong.
                val booleanKey: String? = prefs.getString("booleanKey", null)

                // 启动服务以强制执行使用时长限制
                val intent = Intent(this, UsageLimitService::class.java)
                intent.putExtra("max_minutes", booleanKey!!.toLong()) // 将分钟数传递给服务
                startService(intent)
            } else {
                // Without teenager mode, this dialog offers a time limit, and its outcome goes to
                // TeenagerModeListener.
                val teenagerDialog = TeenagerDialog()
                teenagerDialog.message = "控制时长，自定义时间"
                teenagerDialog.listener = TeenagerModeListener(this)
                teenagerDialog.show(supportFragmentManager, "teenagerDialog")
            }

            // Reads the starting Intent. A true EXIT extra finishes the activity and ends the
            // process with status 0.
            if (intent.getBooleanExtra("EXIT", false)) {
                finish() // 关闭当前 Activity
                exitProcess(0) // 完全退出应用
            }

        }


    }

    /**
     * FragmentSwitchObserver receives each selectedTab value, including the initial DEFAULT_TAB,
     * while this activity is at least started.
     */
    override fun initListener() {
        super.initListener()
        // 按 position 监听选中 Tab
        mViewModel.selectedTab.observe(
            this,
            FragmentSwitchObserver(this)
        )
    }

    override fun initView() {
        // Required for the two @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this)
        println("onCreate=============")
        mFragmentManager = supportFragmentManager

        // 保存用户隐私状态为同意
        val sp = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
        // commit writes synchronously, so the agreed flag is stored before initView returns. The
        // same prefs file holds the token read by ensureLoggedIn.
        sp.edit()
            .putBoolean("agree", true)
            .commit()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unregisterReceiver(exitReceiver)
        super.onDestroy()
    }

    /**
     * disagree is an empty callback; agree shows the cold-start interstitial.
     */
    override fun disagree() {}
    override fun agree() {
        AdThrottle.getInstance().showInterstitial(this, 3, "首页冷启动展示插屏", null)
    }

    // 处理返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example: the first back press on the home tab at time T records T and shows a toast. A
        // second press at T+1500 ms is within 2000 ms and exits, while one at T+2500 ms shows the
        // toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Off the home tab, the press only writes DEFAULT_TAB to selectedTab and is consumed.
            return if (currentFragment != homeFragment) {
                // 如果当前不是 HomeFragment，则切换回首页
                mViewModel.selectedTab.value = DEFAULT_TAB
                true // 已处理
            } else {
                // 如果当前是 HomeFragment，则两次点击退出应用
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis()
                    com.luck.picture.lib.utils.ToastUtils.showToast(this, "再点一次退出应用")
                    true // 已处理
                } else {
                    finish()
                    System.exit(0)
                    true
                }
            }
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event)
    }


    // 更新当前 Intent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so that later getIntent calls see the newest one.
        setIntent(intent)
    }

    /**
     * Acts only when both clickEvent and clickFromAdd are true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: EB_ClickEvent) {
        if (bean.clickEvent && bean.clickFromAdd) {
            clickEvent()
        }
    }

    // 广告点击事件：无后续动作
    fun clickEvent() {
    }

    /**
     * Posted by HomeSplashActivity on qualifying hot launches; the bean may be null and is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHotSetUpToFront(bean: HotSetUpToFront?) {
        AdThrottle.getInstance().showInterstitial(this, 2, "首页热启动展示插屏", null)
    }

    companion object {
        /**
         * Home tab position. It is also MainViewModel's initial selectedTab and the back-key
         * target.
         */
        const val DEFAULT_TAB = 0

        /**
         * 本地没有 token 时登录，否则刷新用户信息。
         */
        fun ensureLoggedIn(activity: MainActivity) {
            // A missing key yields the empty default, and TextUtils.isEmpty treats null and empty
            // alike, so either case leads to login.
            val token = activity.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                .getString("token", "")
            if (TextUtils.isEmpty(token)) {
                YouMengServerApi.login(LoginResponseListener(activity))
            } else {
                // With a token present, only the user info for AiSdk.userId is refreshed.
                YouMengServerApi.getUserInfo(AiSdk.userId, UserInfoListener())
            }
        }
    }
}
