/*
 * Shows the roles saved for this device in a list, each with the time of its latest call, and
 * switches between the empty and non-empty layouts. initView sets up the adapter and click
 * listeners and subscribes to a per-device ListStore kept in SharedCacheHolder.cache, so any
 * change to that store reloads the list; onDestroyView removes the same listener instance.
 * loadRoleData reads call records on the IO dispatcher and matches them to roles by title and
 * sound name. It then posts the list and layout changes back on the main thread. onResume and
 * being shown again both reload, and onResume also re-reads the saved speed index for the footer
 * label.
 */
package com.elvizo.aiznyyth.ui.role

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.databinding.FragmentRoleBinding
import com.elvizo.aiznyyth.room.AppDatabase
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import app.role.chat.MicPermissionLambda
import app.role.chat.RoleAddClickListener
import app.role.chat.OpenRoleEditorLambda
import app.role.chat.RolePopupClickListener
import app.role.chat.RoleResultCallback
import app.db.CallRecord
import app.dialog2.DeviceIdHelper
import app.dialog2.ListStore
import app.dialog2.LoverListTypeFactory
import app.dialog2.SharedCacheHolder
import app.common.lib.core.utils.PrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RoleFragment : MvvmFragment<FragmentRoleBinding, BaseViewModel>() {
    /**
     * Five speed labels indexed by speedIndex; index 2 is the default and the fallback when the
     * index is out of range.
     */
    val speedLabels = listOf("极慢", "慢速", "标准", "快速", "极快")
    /**
     * Not clamped: a stored value outside 0..4 stays here while the shown label falls back to
     * index 2.
     */
    var speedIndex = 2 // 默认为标准速度

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Created on first use and held by the fragment, so the same adapter is reused when the view
     * is recreated.
     */
    private val adapter by lazy { RoleAdapter() }
    /**
     * Kept in one field so the exact instance added in initView can be removed in onDestroyView; a
     * new lambda would not match on remove.
     */
    private val listChangeListener: () -> Unit = { loadRoleData() }
    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RoleResultCallback(this),
    )


    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getLayoutId(): Int = R.layout.fragment_role
    override fun initView(view: View) {
        mViewDataBinding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        mViewDataBinding.recyclerList.adapter = adapter
        adapter.editListener = OpenRoleEditorLambda(this)
        adapter.callListener = MicPermissionLambda(this)
        mViewDataBinding.textLabelA.text = speedLabels.getOrElse(speedIndex) { speedLabels[2] }
        mViewDataBinding.layoutFooter.setOnClickListener(RolePopupClickListener(this))
        // The key is "loverList" followed by this device's id, so the role list lives in a store
        // scoped to that id.
        val storeKey = "loverList" + DeviceIdHelper.getDeviceId(MyApplication.getInstance())
        // Reuses the cached store when one of the right type is there; otherwise it builds one,
        // fills it from preferences and caches it, so later lookups with the same key share one
        // instance.
        val loverStore = SharedCacheHolder.cache[storeKey] as? ListStore<LoverItem>
            ?: ListStore<LoverItem>(storeKey).also {
                it.loadFromPrefs(MyApplication.getInstance(), LoverListTypeFactory)
                SharedCacheHolder.cache[storeKey] = it
            }
        // From here on, any change to the store calls loadRoleData.
        loverStore.changeListeners.add(listChangeListener)
        // One listener instance serves both add targets.
        val addClickListener = RoleAddClickListener(this)
        mViewDataBinding.textPrimary.setOnClickListener(addClickListener)
        mViewDataBinding.layoutContentA.setOnClickListener(addClickListener)
    }

    override fun onDestroyView() {
        // Finds the same store (or rebuilds it) so the listener is removed before the view and
        // binding go away; otherwise a later store change would run loadRoleData against a
        // destroyed view.
        val storeKey = "loverList" + DeviceIdHelper.getDeviceId(MyApplication.getInstance())
        val loverStore = SharedCacheHolder.cache[storeKey] as? ListStore<LoverItem>
            ?: ListStore<LoverItem>(storeKey).also {
                it.loadFromPrefs(MyApplication.getInstance(), LoverListTypeFactory)
                SharedCacheHolder.cache[storeKey] = it
            }
        loverStore.changeListeners.remove(listChangeListener)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched by show/hide get no onResume, so the list is refreshed here when the
        // fragment is shown again.
        if (!hidden) loadRoleData()
    }

    override fun onResume() {
        super.onResume()
        // 恢复保存的速度设置
        speedIndex = PrefsUtils.get(requireContext(), "key_current_speed_index", 2) as? Int ?: 2
        // Example: a stored index of 4 shows the last label, while 7 falls back to speedLabels[2].
        mViewDataBinding.textLabelA.text = speedLabels.getOrElse(speedIndex) { speedLabels[2] }
        loadRoleData()
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    fun loadRoleData() {
        // Runs off the main thread; the requireContext calls need the fragment to still be
        // attached when they run.
        lifecycleScope.launch(Dispatchers.IO) {
            val deviceId = DeviceIdHelper.getDeviceId(requireContext())
            val records = AppDatabase.provider.getDatabase(requireContext())
                .recordDao()
                .findByUserId(deviceId)
                .sortedWith { o1: CallRecord?, o2: CallRecord? ->
                    compareValues(
                        o2!!.startTime,
                        o1!!.startTime
                    )
                }
            // Midnight today in the default time zone, which decides between the time-only and the
            // month-day format.
            val todayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val timeSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val dateSdf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

            val storeKey = "loverList" + DeviceIdHelper.getDeviceId(MyApplication.getInstance())
            val loverStore = SharedCacheHolder.cache[storeKey] as? ListStore<LoverItem>
                ?: ListStore<LoverItem>(storeKey).also {
                    it.loadFromPrefs(MyApplication.getInstance(), LoverListTypeFactory)
                    SharedCacheHolder.cache[storeKey] = it
                }
            val loverList = loverStore.data
            // Each role's lastCallTimeStr is set in place on the store's own item objects, and
            // those same objects are collected into a new list.
            val roleItems = loverList
                .mapTo(ArrayList()) { role ->
                    val record = records.firstOrNull {
                        // A record matches only when its title equals the role name and its sound
                        // name equals the role's; if either differs, the role gets no match.
                        it.title == role.name && it.soundName == role.soundName
                    }
                    if (record != null) {
                        // Example: a call at 14:05 today is at or after todayStart, so it gets the
                        // today prefix with 14:05; a call before midnight is shown as MM-dd HH:mm
                        // instead.
                        val formatted = if (record.startTime >= todayStart)
                            "今天 ${timeSdf.format(Date(record.startTime))}"
                        else dateSdf.format(Date(record.startTime))
                        role.lastCallTimeStr = "最近通话 $formatted"
                    } else {
                        // Roles with no matching record get the no-record text.
                        role.lastCallTimeStr = "暂无通话记录"
                    }
                    role
                }
            // The adapter and views are touched only on the main thread.
            withContext(Dispatchers.Main) {
                adapter.setNewInstance(roleItems)
                with(mViewDataBinding) {
                    // An empty list shows layoutTop and layoutContentB with a count of 0;
                    // otherwise layoutMiddle and layoutBottom show, with the count taken from
                    // roleItems.size, so 3 roles gives "3 个".
                    if (roleItems.isEmpty()) {
                        textLabelC.text = "创建专属角色，开启个性化对话"
                        textLabelB.text = "0 个"
                        layoutTop.visibility = View.VISIBLE
                        layoutMiddle.visibility = View.GONE
                        layoutContentB.visibility = View.VISIBLE
                        layoutBottom.visibility = View.GONE
                    } else {
                        textLabelC.text = "点击角色，直接开始专属对话"
                        textLabelB.text = "${roleItems.size} 个"
                        layoutTop.visibility = View.GONE
                        layoutMiddle.visibility = View.VISIBLE
                        layoutContentB.visibility = View.GONE
                        layoutBottom.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
