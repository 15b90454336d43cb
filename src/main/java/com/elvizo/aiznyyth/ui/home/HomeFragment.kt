/*
 * Drives the home screen: five scene tabs with one highlighted, a speed label read from
 * preferences, today's total call time and the first stored record for this device. initView
 * registers the voice map, attaches click listeners and shows the agreement dialog; the listener
 * classes each receive this fragment, and selectedIndex and currentSpeed are public mutable fields
 * they can reach. onResume, which also runs when the fragment is unhidden, reloads the speed and
 * calls loadDatabaseData. That method queries on the IO dispatcher and switches to Main before
 * touching any view.
 */
package com.elvizo.aiznyyth.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.FragmentHomeBinding
import com.elvizo.aiznyyth.room.AppDatabase
import com.svkj.basemvvm.base.MvvmFragment
import com.galrozo.aiagent.setAiAudioPerIdMap
import app.dialog2.AdDialogHelper
import app.dialog2.DeviceIdHelper
import g.x.a.f.home.ChatLoginClickListener
import g.x.a.f.home.HomeResultCallback
import g.x.a.f.home.RecordClickListener
import g.x.a.f.home.SceneClickListener
import g.x.a.f.home.SpeedMenuClickListener
import g.x.a.f.home.VoiceChatClickListener
import app.common.lib.core.utils.PrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeFragment : MvvmFragment<FragmentHomeBinding, HomeViewModel>() {

    // 当前选中的索引（0~4）
    var selectedIndex = defaultIndex// 默认选中第一项

    companion object {
        /**
         * Initial value for selectedIndex, so the first tab is highlighted when the fragment is
         * created.
         */
        val defaultIndex = 0
    }

    /**
     * Indexed by currentSpeed, so valid indices are 0 to 4; index 2 is the fallback used in
     * onResume.
     */
    val speedLabels = listOf("极慢", "慢速", "标准", "快速", "极快")

    //当前速度
    var currentSpeed = 2

    override fun getLayoutId() = R.layout.fragment_home
    override fun getBindingVariable() = BR.viewmodel
    override fun getViewModel() = provideViewModel(HomeViewModel::class.java)

    override fun initData() {}


    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        val map = mapOf(
            "开朗女声" to 4189,
            "知性女声" to 4197,
            "开朗男声" to 4193,
            "温柔女声" to 6567,
            "温柔男声" to 4192,
            "沉稳男声" to 6748,
            "可爱童声" to 6561,
            "磁性男声" to 4195,
            "甜美女声" to 4196,
            "邻家女孩" to 6543,
            "情感男声" to 4003,
            "年轻男声" to 4156,
            "温暖男声" to 4179,
            "阳光女声" to 4146,
        )
        // Runs on every initView, so the label-to-id map is registered again whenever the view is
        // recreated.
        setAiAudioPerIdMap(map)

        // 1. 获取所有 LinearLayout
        val layouts = listOf(
            mViewDataBinding.tabScene1,
            mViewDataBinding.tabScene2,
            mViewDataBinding.tabScene3,
            mViewDataBinding.tabScene4,
            mViewDataBinding.tabScene5
        )

        // 2. 设置点击事件
        layouts.forEachIndexed { index, layout ->
            layout.setOnClickListener(SceneClickListener(this, index, layouts))
        }

        // 3. 根据当前索引刷新选中/未选中样式
        highlightSelectedTab(layouts)


        mViewDataBinding.layoutSpeed.setOnClickListener(SpeedMenuClickListener(this))


        mViewDataBinding.btnVoiceChat.setOnClickListener(VoiceChatClickListener(this))

        // Called on every initView with a null second argument, so the dialog is requested each
        // time the view is built.
        AdDialogHelper.showAgreementDialog(requireContext(), null)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reusing onResume makes a fragment that is shown again refresh its speed and records
            // exactly as on a real resume.
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()

        // A missing key yields the default 2, and a stored value that is not an Int also falls
        // back to 2.
        currentSpeed = PrefsUtils.get(requireContext(), "key_current_speed_index", 2) as? Int ?: 2

        // 更新 UI 显示
        mViewDataBinding.tvSpeed.text = speedLabels.getOrElse(currentSpeed) { speedLabels[2] }
        // Runs on every resume, so a record saved elsewhere appears when the user returns to this
        // screen.
        loadDatabaseData()
    }

    // 恢复选中状态
    fun highlightSelectedTab(layouts: List<LinearLayout>) {
        // Must be called again after selectedIndex changes; with selectedIndex 3, the fourth tab
        // gets tabbg02 and the other four get tabbg01.
        layouts.forEachIndexed { index, layout ->
            if (index == selectedIndex) {
                // 选中状态
                layout.setBackgroundResource(R.mipmap.tabbg02)

            } else {
                // 未选中
                layout.setBackgroundResource(R.mipmap.tabbg01)
            }
        }
    }

    //获取跳转数据结果
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this)
    )


    /**
     * The database and device-id lookups run off the main thread; all view updates wait until the
     * Main dispatcher is active.
     */
    @SuppressLint("SetTextI18n")
    fun loadDatabaseData() {
        // 在 IO 线程查询数据库，再切回主线程更新 UI
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. 从数据库获取当前设备的所有记录
            val deviceId = DeviceIdHelper.getDeviceId(requireContext())
            // Returns every record for this device, with no date filter; today's records are
            // picked out below.
            val allRecords = AppDatabase.provider.getDatabase(requireContext()).recordDao().findByUserId(deviceId)

            // 2. 计算今天零点时间戳（毫秒）
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // At 14:30 local time this holds the millisecond timestamp of 00:00 on the same day.
            val startOfDay = calendar.timeInMillis

            // 3. 筛选出今天的记录，计算今日累计通话时长
            val todayRecords = allRecords.filter { it.startTime >= startOfDay }
            val totalSeconds = todayRecords.sumOf { it.durationSeconds }
            // For 135 seconds in total this gives 2 minutes and 15 seconds, shown as "2分15秒"; 45
            // seconds shows only "45秒", and no records today shows "0秒".
            val totalMinutes = totalSeconds / 60
            val remainingSeconds = totalSeconds % 60
            val todayDuration = buildString {
                if (totalMinutes > 0) append("${totalMinutes}分")
                append("${remainingSeconds}秒")
            }

            // 4. 取第一条记录
            val lastRecord = allRecords.firstOrNull()

            // 5. 更新UI
            withContext(Dispatchers.Main) {

                // 更新今日累计时长
                mViewDataBinding.tvTodayTotal.setText(todayDuration)

                // lastRecord is the first element in the DAO's result order, so which record
                // appears here depends on how findByUserId sorts.
                if (lastRecord != null) {
                    // 隐藏空状态，显示记录行
                    mViewDataBinding.tvEmptyRecord.visibility = View.GONE
                    mViewDataBinding.layoutLastRecord.visibility = View.VISIBLE

                    // 填充数据
                    mViewDataBinding.tvLastTitle.setText(lastRecord.title)

                    // Uses the same formatting as the daily total, so 65 seconds becomes "1分5秒".
                    val durationSeconds = lastRecord.durationSeconds
                    val minutes = durationSeconds / 60
                    val remainingSec = durationSeconds % 60
                    val durationStr = buildString {
                        if (minutes > 0) append("${minutes}分")
                        append("${remainingSec}秒")
                    }

                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    // Compared against the same startOfDay as the daily filter, so the "today"
                    // label matches the records counted in the total.
                    val timeStr = if (lastRecord.startTime >= startOfDay) {
                        // 今天记录 → 只显示时间
                        "今天 ${sdf.format(Date(lastRecord.startTime))}"
                    } else {
                        // 非今天记录 → 显示日期和时间
                        val fullFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                        fullFormat.format(Date(lastRecord.startTime))
                    }

                    // The result looks like "1分5秒  ·  今天 09:30".
                    mViewDataBinding.tvLastTime.setText("$durationStr  ·  $timeStr")

                    // Both click listeners are attached only when a record exists.
                    mViewDataBinding.tvAllRecords.setOnClickListener(ChatLoginClickListener(this@HomeFragment))

                    // 行点击
                    mViewDataBinding.layoutLastRecord.setOnClickListener(RecordClickListener(this@HomeFragment, lastRecord))

                } else {
                    // 无记录：显示空状态
                    mViewDataBinding.tvEmptyRecord.visibility = View.VISIBLE
                    // With no records, the empty-state text is shown in place of the record row.
                    mViewDataBinding.layoutLastRecord.visibility = View.GONE
                }
            }
        }
    }
}
