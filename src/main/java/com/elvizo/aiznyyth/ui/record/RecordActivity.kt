/*
 * Lists this device's call records grouped by day, with a header row for each day. On each
 * onResume, RecordsLoader reads them from the database on an IO coroutine and posts them to
 * RecordViewModel's records LiveData. RecordListObserver, registered in initView, flattens them
 * into header items (type 0) and record items (type 1). RecordListAdapter binds the two item types
 * to their layouts, and tapping a record item opens CallDetailActivity with that record's id.
 * getViewModel must return a RecordViewModel, since initView and onResume cast mViewModel to it.
 */
package com.elvizo.aiznyyth.ui.record

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.RecordListItem
import com.elvizo.aiznyyth.databinding.ActivityRecordBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import app.dialog2.AdThrottle
import app.main.record.OpenDetailAction
import app.main.record.RecordBackClick
import app.main.record.RecordListObserver
import app.main.record.RecordsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecordActivity : MvvmActivity<ActivityRecordBinding,BaseViewModel>() {
    /**
     * Created in initView before the observer is registered, and the observer depends on that.
     */
    lateinit var adapter: RecordListAdapter

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(RecordViewModel::class.java)
    }

    override fun getBindingVariable(): Int = BR.recordViewModel

    override fun getLayoutId(): Int = R.layout.activity_record

    override fun initData() {
        AdThrottle.getInstance().showInterstitial(this@RecordActivity,11, "通话记录页面插屏", null)
    }
    override fun initView() {
        mViewDataBinding.layoutBack.setOnClickListener(RecordBackClick(this))

        adapter = RecordListAdapter()
        mViewDataBinding.recordList.layoutManager = LinearLayoutManager(this@RecordActivity)
        mViewDataBinding.recordList.adapter = adapter
        // Header items carry no record, so only type 1 items that have a record open the detail
        // screen.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item?.itemType == 1 && item.record != null){
                OpenDetailAction(this@RecordActivity, item.record!!).invoke()
            }
        }

        // 观察数据变化
        (mViewModel as RecordViewModel).records.observe(this, RecordListObserver(this))
    }
    /**
     * Midnight at the start of the current day in the device's default time zone, used to tell
     * today's calls from older ones.
     */
    fun getTodayStartMillis(): Long {
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return today.timeInMillis
    }

    override fun onResume() {
        super.onResume()
        val viewModel = mViewModel as RecordViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                RecordsLoader(viewModel).load()
            }catch (e:Exception){
            }
        }
    }

    inner class RecordListAdapter : BaseMultiItemQuickAdapter<RecordListItem, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.item_record_header)
            addItemType(1, R.layout.item_record)
        }

        override fun convert(holder: BaseViewHolder, item: RecordListItem) {
            when (item.itemType) {
                0 -> {
                    holder.setText(R.id.tv_header_date,item.headerDate)
                }
                1 -> {
                    val record = item.record
                    if (record != null) {
                        holder.setText(R.id.tv_index,item.indexStr)
                        holder.setText(com.hhjz.adlib.R.id.tv_title, record.title)
                        val startTime = record.startTime
                        val todayStart = getTodayStartMillis()
                        val sdf = SimpleDateFormat("HH:mm",Locale.getDefault())
                        val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm",Locale.getDefault())
                        // Calls that started at or after midnight today show "今天" plus HH:mm;
                        // earlier calls show month-day and time.
                        val str = if(startTime >= todayStart)"今天 "+sdf.format(Date(startTime))else dateTimeFormat.format(Date(startTime))
                        holder.setText(R.id.tv_time,str)
                        val time = record.durationSeconds
                        val minutes = time/60
                        val seconds = time%60
                        // The seconds are split into minutes and a remainder, and the minutes are
                        // left out when zero: 125 gives 2分5秒, 45 gives 45秒.
                        holder.setText(com.galrozo.aiagent.R.id.tv_duration, (if (minutes>0) "$minutes"+"分" else "")+"$seconds"+"秒")
                    }
                }
            }
        }
    }
}
