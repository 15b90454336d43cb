/*
 * Shows one stored call record: its audio with play, pause and seek controls, and its transcript
 * as a chat-style list. initView reads the recordId extra and wires the controls to the shared
 * AudioPlayerHelper singleton. It then loads the record on an IO coroutine and fills the views on
 * the main thread. The loaded record is kept in callRecord, which the play button reads, so
 * playback can start only after loading has finished. Player callbacks drive the seek bar and the
 * time label, whose values are in milliseconds; the player is stopped in onStop and released in
 * onDestroy.
 */
package com.elvizo.aiznyyth.ui.record

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galrozo.aiagent.bean.ChatItem
import app.db.AppDatabase
import app.db.CallRecord
import app.dialog2.AdThrottle
import lib.toolkit.android.base.ui.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class CallDetailActivity : MvvmActivity<ActivityCallDetailBinding, BaseViewModel>() {

    var recordId:Long = 0
    /**
     * Null until the database load in initView finishes; the play handler checks it before it uses
     * the audio path.
     */
    var callRecord: CallRecord? = null

    override fun getBindingVariable(): Int = 1

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_call_detail

    override fun initData() {
        AdThrottle.getInstance().show(this@CallDetailActivity,12, "聊天详情页面插屏", null)
    }
    override fun initView() {
        // Defaults to 0 when the extra is absent, and findById then decides whether anything is
        // shown.
        recordId = intent.getLongExtra("recordId",0)

        mViewDataBinding.imgBack.setOnClickListener { finish() }
        // Asks for confirmation in a dialog; the confirm action runs asyncCall, and its callback
        // closes the screen.
        mViewDataBinding.imgDelete.setOnClickListener {
            showCallDeleteDialog("删除这条通话记录吗？",resources.getString(R.string.cancel),resources.getString(R.string.ensure),{},{
                asyncCall<Any>({
                    null
                }) {
                    finish()
                }
            })
        }
        // The two tabs are exclusive. Selecting showResult shows the transcript list, while
        // selecting showAI clears showResult and so hides the list. A click on the tab that is
        // already selected does nothing.
        mViewDataBinding.layout2.setOnClickListener {
            if (!mViewDataBinding.showResult.isSelected){
                mViewDataBinding.showResult.isSelected = true
                mViewDataBinding.showAI.isSelected = false
                if (mViewDataBinding.showResult.isSelected)mViewDataBinding.recyclerView.visibility = View.VISIBLE else mViewDataBinding.recyclerView.visibility = View.GONE
            }
        }
        mViewDataBinding.layout1.setOnClickListener {
            if (!mViewDataBinding.showAI.isSelected){
                mViewDataBinding.showAI.isSelected = true
                mViewDataBinding.showResult.isSelected = false
                if (mViewDataBinding.showResult.isSelected)mViewDataBinding.recyclerView.visibility = View.VISIBLE else mViewDataBinding.recyclerView.visibility = View.GONE
            }
        }

        // 设置事件监听器
        val audioPlayer = com.galrozo.aiagent.utils.AudioPlayerHelper.getInstance()
        // Toggles playback; the icon is swapped by the onStarted and onPaused callbacks, not here.
        mViewDataBinding.imgPlayPause.setOnClickListener {
            if (audioPlayer.isPlaying) {
                audioPlayer.pause()
            } else {
                if (callRecord!=null){
                    // A duration of 0 is taken to mean nothing is prepared yet, so the path is
                    // loaded and played from the start; otherwise the paused track resumes.
                    if (!audioPlayer.isPlaying && audioPlayer.getDuration()==0){
                        mViewDataBinding.tvTitle.text = callRecord!!.name
                        audioPlayer.loadPath(callRecord!!.audioPath)
                        audioPlayer.play()
                    }else{
                        audioPlayer.resume()
                    }
                }
            }
        }

        audioPlayer.setOnAudioPlayListener(object : com.galrozo.aiagent.utils.AudioPlayerHelper.OnAudioPlayListener {
            // The seek bar max is set to the duration in milliseconds, so seek bar progress and
            // the values passed to formatDuration share that unit.
            override fun onPrepared() {
                // 音频准备完成，设置最大值
                val duration = com.galrozo.aiagent.utils.AudioPlayerHelper.getInstance().getDuration()
                mViewDataBinding.seekText.text = "${formatDuration(0)}/${formatDuration(duration.toLong())}"
                mViewDataBinding.seekBar.max = duration
            }

            override fun onStarted() {
                mViewDataBinding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_player_pause))
            }

            override fun onPaused() {
                mViewDataBinding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_player_start))
            }

            // Unlike onCompletion, a stop also restores the play icon.
            override fun onStopped() {
                mViewDataBinding.seekText.text = "00:00/00:00"
                mViewDataBinding.seekBar.progress = 0
                mViewDataBinding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_player_start))
            }

            override fun onProgress(progress: Int, max: Int) {
                mViewDataBinding.seekBar.progress = progress
                mViewDataBinding.seekText.text = "${formatDuration(progress.toLong())}/${formatDuration(max.toLong())}"
            }

            override fun onCompletion() {
                // 播放完成，重置UI
                mViewDataBinding.seekText.text = "${formatDuration(0)}/${formatDuration(0)}"
                mViewDataBinding.seekBar.progress = 0
            }

            override fun onError(message: String) {
                mViewDataBinding.seekBar.progress = 0
            }
        })

        // 进度条拖动事件
        mViewDataBinding.seekBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {// 用户拖动进度条
                    // Seeks only when a track with a known duration is loaded and the position
                    // lies in [0, duration). For example, with a 90000 ms track, dragging to 30000
                    // shows 00:30/01:30 and seeks there.
                    if (audioPlayer.getDuration()>0 && progress>=0 && progress<audioPlayer.getDuration()){
                        mViewDataBinding.seekText.text = "${formatDuration(progress.toLong())}/${formatDuration(audioPlayer.getDuration().toLong())}"
                        audioPlayer.seekBy(progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
                // 开始拖动时的逻辑
                if (audioPlayer.getAudioPath().isNullOrEmpty()){
                    mViewDataBinding.seekBar.progress = 0
                }
            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                // 停止拖动时的逻辑
            }
        })

        // The database read runs on IO, and views are touched only in the nested Main launch. A
        // missing record or any exception closes the screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val db = AppDatabase.getInstance(this@CallDetailActivity)
                callRecord = db.callRecordDao().findById(recordId)
                if (callRecord==null){
                    finish()
                    return@launch
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    // A null or empty path, or a file that does not exist, leads to the else
                    // branch, which disables play and seek.
                    val file = if (callRecord!!.audioPath.isNullOrEmpty()) null else File(callRecord!!.audioPath!!)
                    if (file!=null && file.exists()){
                        // Preloads the path so that the player can report its duration.
                        com.galrozo.aiagent.utils.AudioPlayerHelper.getInstance().loadPath(callRecord!!.audioPath!!)
                        mViewDataBinding.recordSize.text = "时长："+changeSize(file.length())

                        // durationSeconds is multiplied by 1000 to give formatMs milliseconds; for
                        // example, 125 becomes 125000.
                        mViewDataBinding.recordTime.text = formatMs(callRecord!!.durationSeconds.toLong()*1000)
                        mViewDataBinding.imgPlayPause.isEnabled = true
                        mViewDataBinding.seekBar.isEnabled = true
                    }else{
                        mViewDataBinding.recordSize.text = "时长：0MB"
                        mViewDataBinding.recordTime.text = "00:00"
                        mViewDataBinding.imgPlayPause.isEnabled = false
                        mViewDataBinding.seekBar.isEnabled = false
                    }
                    mViewDataBinding.recordName.text = callRecord!!.name
                    mViewDataBinding.recordTitle.text = callRecord!!.title
                    // Null content becomes an empty string, which setupConversationList turns into
                    // the empty-text state.
                    val text = callRecord!!.content ?: ""
                    setupConversationList(text,false)
                }
            } catch (e: Exception) {
                finish()
            }
        }

    }

    // 格式化时间：毫秒 -> 分:秒
    fun formatDuration(duration: Long): String {
        // Integer division drops the leftover milliseconds: 125999 gives 125 s, so 2 and 5 and
        // "02:05". Minutes are not wrapped into hours, so 3725000 gives "62:05".
        val totalSeconds = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
    /**
     * Builds chat bubbles from transcript lines and shows either the list or the empty text. With
     * isRewrite, it first shows a progress bar and disables the rewrite button for a random 5000
     * to 8000 ms before showing the same parsed list and a toast.
     */
    fun setupConversationList(contentStr: String?,isRewrite:Boolean) {
        val elements = mutableListOf<ChatItem>()

        if (!contentStr.isNullOrBlank()) {
            // 使用换行符分割对话
            val conversations = contentStr.split("\n")

            // Lines starting with the user prefix become right-side bubbles (isLeft false), and
            // lines starting with the AI prefix become left-side ones. Any other line, including a
            // blank one, is dropped, so "用户: hi\nAI: hello\nnote" yields two items.
            conversations.forEach { conversation ->
                when {
                    conversation.startsWith("用户: ") -> {
                        val chatItem = ChatItem()
                        chatItem.isLeft = false
                        chatItem.str = conversation.removePrefix("用户: ")
                        chatItem.showBtn = false
                        elements.add(chatItem)
                    }
                    conversation.startsWith("AI: ") -> {
                        val chatItem = ChatItem()
                        chatItem.isLeft = true
                        chatItem.str = conversation.removePrefix("AI: ")
                        chatItem.showBtn = false
                        elements.add(chatItem)
                    }
                }
            }
        }
        if (isRewrite){
            mViewDataBinding.progressBar.visibility = View.VISIBLE
            mViewDataBinding.tvNoFont.visibility = View.GONE
            mViewDataBinding.recyclerView.visibility = View.GONE
            mViewDataBinding.imgRewrite.isEnabled = false
            // Bound to the activity lifecycle, so the delayed view update and toast are cancelled
            // if the screen is destroyed first.
            lifecycleScope.launch {
                delay((5000L..8000L).random())
                mViewDataBinding.progressBar.visibility = View.GONE
                mViewDataBinding.imgRewrite.isEnabled = true
                if (elements.isEmpty()){
                    mViewDataBinding.tvNoFont.visibility = View.VISIBLE
                    mViewDataBinding.recyclerView.visibility = View.GONE
                }else{
                    mViewDataBinding.tvNoFont.visibility = View.GONE
                    mViewDataBinding.recyclerView.visibility = View.VISIBLE
                    mViewDataBinding.recyclerView.setData(elements)
                }
                showToast(this@CallDetailActivity,"重新转写成功")
            }
        }else{
            mViewDataBinding.progressBar.visibility = View.GONE
            if (elements.isEmpty()){
                mViewDataBinding.tvNoFont.visibility = View.VISIBLE
                mViewDataBinding.recyclerView.visibility = View.GONE
            }else{
                mViewDataBinding.tvNoFont.visibility = View.GONE
                mViewDataBinding.recyclerView.visibility = View.VISIBLE
                mViewDataBinding.recyclerView.setData(elements)
            }
        }
    }

    override fun onDestroy() {
        // 释放音频资源
        com.galrozo.aiagent.utils.AudioPlayerHelper.getInstance().release()
        // Releases the shared player before super.onDestroy; onStop has already stopped it by this
        // point.
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops playback whenever the screen is no longer visible, so audio does not continue in
        // the background.
        com.galrozo.aiagent.utils.AudioPlayerHelper.getInstance().stop()
    }
}
