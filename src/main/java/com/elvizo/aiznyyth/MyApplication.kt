/*
 * Keeps one global instance of this BaseAdApp subclass and connects the AI agent SDK to the ad
 * SDK. onCreate records the instance. initSdk hands AiAgentSdk two callback objects. The AiInit
 * object answers questions about user identity, verification and content filtering. The
 * AiAgentInit object answers questions about login, ad display and per-feature usage quotas, and
 * canUse counts uses in a private SharedPreferences file. The remaining overrides give the base
 * class fixed configuration values, guide-page views and activity classes.
 */
package com.elvizo.aiznyyth

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.base.AdGuideCustomAdapter
import com.hhjz.adlib.base.BaseAdApp
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.HomeSplashActivity
import com.elvizo.aiznyyth.ui.MainActivity
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.galrozo.aiagent.AiAgentInit
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.aiagent.utils.SpeakListenerHelper
import com.galrozo.ailibrary.AiInit
import com.galrozo.ailibrary.AiSdk

import common.app.AppUtils
import agent.callback.CallBackConfig
import app.CallBackFlag
import app.dialog2.AdThrottle
import app.dialog2.AdDialogHelper
import app.dialog2.ServiceUrls

class MyApplication : BaseAdApp() {
    companion object {
        @JvmField
        var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication {
            return instance ?: throw IllegalStateException("Not yet initialized")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A second onCreate on an already-set instance throws, which keeps instance pointing at
        // the first object created.
        if (instance != null) {
            throw IllegalStateException("Not a singleton")
        }
        instance = this
    }

    override fun initSdk() {
        super.initSdk()
        // AppUtils.instance gets the same one-time guard, so a second run of initSdk throws before
        // it initialises any SDK again.
        if (AppUtils.instance != null) {
            throw IllegalStateException("Not a singleton")
        }
        AppUtils.instance = this
        SpeakListenerHelper.init(this)
        CallBackConfig.callBackFlag = CallBackFlag
        AiAgentSdk.aiInputType = AiAgentSdk.inputTypeAiAuto
        // flavor here is the value of getFlavor below. The two anonymous objects are passed to
        // AiAgentSdk as its AiInit and AiAgentInit implementations.
        AiAgentSdk.init(this, flavor,
            object : AiInit {
                override fun getUserId(): String? {
                    return AiSdk.userId
                }

                override fun isChecked(context: Context): Boolean {
                    // When userInfo is null, the ?. call yields null, which does not equal true,
                    // so then only the test-user check can make this pass.
                    return AiSdk.userInfo?.hasRealName() == true || HHADSDK.getUserInfo(context).isTestUser()
                }

                override fun canImageCheck(): Boolean {
                    // Image checking is on exactly when the all-switch from HHADSDK is off.
                    return !HHADSDK.getAllSwitch(this@MyApplication)
                }

                override fun getMySensitiveWord(): List<String?> {
                    // Each call builds a new list, using an anonymous ArrayList subclass whose
                    // init block adds the 23 fixed words.
                    val wordList: MutableList<String> =
                        object : ArrayList<String>() {
                            init {
                                add("未成年")
                                add("打架")
                                add("赌")
                                add("烟")
                                add("酒")
                                add("毒")
                                add("刀")
                                add("割")
                                add("暴力")
                                add("血")
                                add("初中")
                                add("小学")
                                add("高中")
                                add("学生")
                                add("怀孕")
                                add("早恋")
                                add("儿童")
                                add("学校")
                                add("校园")
                                add("孩")
                                add("肢解")
                                add("纹身")
                                add("衣服")
                            }
                        }
                    return wordList
                }
            },
            object : AiAgentInit {
                override fun aiPointStr(): String {
                    return "本回答由AI生成，仅供参考，请仔细甄别，如有需求请咨询专业人士。"
                }

                override fun aiComplianceStr(): String {
                    return "，特别要求不要包含暴力、血腥、色情内容,可以抽象一点"
                }

                override fun company(): String {
                    return "91000000MA0000000X"
                }

                override fun isLogin(context: Context): Boolean {
                    // canUse(context, null) returns the negated all-switch, so this is true for
                    // any non-visitor, and also for a visitor whenever the all-switch is on. For
                    // example, a visitor with the switch off gives false || false = false. The
                    // null tag also leaves all usage counters untouched.
                    return !HHADSDK.getUserInfo(context).isVisitor || !canUse(context, null)
                }

                override fun loginClass(): Class<out Activity> {
                    return LoginAccountNewActivity::class.java
                }

                override fun showFeed(
                    act: Activity,
                    group: FrameLayout,
                    oaid: Int,
                    oaidname: String
                ) {
                    // Each ad callback shifts the incoming oaid by its own fixed offset before
                    // delegating: 1 here, 14 for interstitials and 2 for rewarded ads.
                    AdThrottle.getInstance()
                        .showFeedAd(act, group, oaid + 1, oaidname, null)
                }

                override fun showInner(act: Activity, oaid: Int, oaidname: String) {
                    AdThrottle.getInstance()
                        .showInterstitial(act, oaid + 14, oaidname, null)
                }

                override fun showRewardAd(
                    act: Activity,
                    oaid: Int,
                    oaidname: String,
                    endCallback: Function0<Unit>
                ) {
                    AdDialogHelper.showRewardAd(act, oaid + 2, oaidname, endCallback)
                }

                override fun canUse(context: Context, tag: String?): Boolean {
                    val isCan = HHADSDK.getAllSwitch(context)
                    // A null tag only reports the inverted all-switch and writes no counter.
                    if (tag == null) {
                        return !isCan
                    }
                    var key: String = ""
                    // An unknown tag maps to the empty key, which is still looked up on the server
                    // and also used as the preferences key.
                    key = if (AiClick.aiTypeChat.equals(tag))
                        "aiChatNum"
                    else if (AiClick.aiTypeImage.equals(tag))
                        "aiPhotoNum"
                    else if (AiClick.aiTypeVideo.equals(tag))
                        "aiVideoNum"
                    else if (AiClick.aiTypeVoice.equals(tag))
                        "aiVoiceNum"
                    else
                        ""
                    // 服务端配置的可用次数：0 不可用，-1 不限，其余与本地已用次数比较
                    var num: String = HHADSDK.getServerValueByKey(context, key)
                    // num must be empty or a decimal integer, because Integer.parseInt throws
                    // NumberFormatException otherwise. An empty value leaves canUse false.
                    var canUse = false
                    if (!TextUtils.isEmpty(num)) {
                        if (Integer.parseInt(num) == 0) {
                            canUse = false
                        } else if (Integer.parseInt(num) == -1) {
                            canUse = true
                        } else {
                            val sharedPreferences2 = context.getSharedPreferences(
                                "JUZHEN_Account_DATA",
                                Context.MODE_PRIVATE
                            )
                            val count = sharedPreferences2.getInt(key, 0)
                            // Worked example: num "5" with 4 stored uses gives 5 - 4 = 1 > 0, so
                            // the use is allowed and the increment below stores 5. The next call
                            // then gets 5 - 5 = 0 and is refused.
                            canUse = (Integer.parseInt(num) - count) > 0
                        }
                    }
                    // Every allowed call increments the stored count for key, including calls with
                    // the unlimited -1 value. The count is read again here because the read above
                    // only runs for positive limits.
                    if (canUse) {
                        var count =
                            context.getSharedPreferences(
                                "JUZHEN_Account_DATA",
                                Context.MODE_PRIVATE
                            ).getInt(key, 0)
                        val sharedPreferences = context.getSharedPreferences(
                            "JUZHEN_Account_DATA",
                            Context.MODE_PRIVATE
                        )
                        sharedPreferences.edit().let {
                            // The pre-increment stores the new value, and commit writes
                            // synchronously, so the next canUse call reads the updated count.
                            it.putInt(key, ++count)
                            it.commit()
                        }
                    }
                    return canUse

                }

            }
        )

    }

    override fun isDebug(): Boolean {
        return  false
    }

    override fun getUserServiceUrl(): String {
        // instance is the companion field, so this passes null if it is called before onCreate.
        return ServiceUrls.userServiceUrl(instance)
    }

    override fun getSecretServiceUrl(): String {
        return ServiceUrls.secretServiceUrl(instance)

    }

    override fun getVipRuleUrl(): String {
        return ""
    }

    override fun getVipServiceUrl(): String {
        return ""
    }



    override fun getVersionCode(): String {
        return "1"
    }



    override fun getOneKeyLoginShowPrivacyCheckBox(): Boolean {
        return false
    }

    override fun getNoInterActivities(): Array<String>? {
        return null
    }

    override fun getAppStartTheme(): AppStartPrivacyBuilder.DialogTheme {
        return AppStartPrivacyBuilder.DialogTheme.WhiteBgAndBlueBt
    }

    override fun getAdFlavor(): String {
        return ""
    }

    override fun getDefaultVipType(): Int {
        return 0
    }

    override fun isAgree(): Boolean {
        return false
    }

    override fun getFlavor(): String {
        // initSdk passes this value to AiAgentSdk.init as flavor.
        return "oppo"
    }

    override fun getUmengFlavor(): String {
        return ""
    }

    override fun getGuideImageResources(): IntArray {
        return intArrayOf()
    }

    override fun getWxAppId(): String? {
        return null
    }

    override fun getWxAppSecret(): String? {
        return null
    }

    override fun getGuideAdapter(): AdGuideCustomAdapter? {

        return object : AdGuideCustomAdapter() {
            /**
             * Each guide page inflates item_guide with the parent's layout params but does not
             * attach it to the parent.
             */
            override fun createView(parent: ViewGroup): View {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide, parent, false)
                return view
            }

            override fun onBindView(itemView: View, position: Int) {
                // Drawables are resolved by name: position 0 looks up ic_guide_1, through
                // ic_guide_3 for position 2. getIdentifier returns 0 when no such drawable exists.
                val res =
                    itemView.resources.getIdentifier("ic_guide_" + (position + 1), "drawable", packageName)
                itemView.findViewById<ImageView>(R.id.itemGuideIV)
                    .setImageResource(res)
                itemView.findViewById<TextView>(R.id.itemGuideBtn)
                    .setText(if (position == itemCount - 1) "立即体验" else "下一步")
            }

            override fun getItemCount(): Int {
                // This count of 3 has to match the number of ic_guide_N drawables that onBindView
                // looks up.
                return 3
            }
        }
    }
    override fun getAppName(): String {
        return resources.getString(R.string.app_name)
    }
    override fun getAppPackageName(): String {
        return packageName
    }

    override fun getSplashActivityClass(): Class<*>? {
        return HomeSplashActivity::class.java
    }

    override fun getMainActivityClass(): Class<*>? {
        return MainActivity::class.java
    }
}
