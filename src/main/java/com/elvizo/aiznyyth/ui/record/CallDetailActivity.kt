/*
 * Shows one stored call record: its audio with play, pause and seek controls, and its transcript
 * as a chat-style list. initView reads the recordId extra and wires the controls to the shared
 * AudioPlayerHelper singleton. It then loads the record on an IO coroutine (RecordDetailLoader),
 * which fills the views on the main thread. The loaded record is kept in callRecord, which the play
 * button reads. Player callbacks drive the progress bar (a percentage) and the time labels; the
 * player is stopped in onStop and released in onDestroy.
 */
package com.elvizo.aiznyyth.ui.record

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.elvizo.aiznyyth.bean.ChatItem
import com.galrozo.aiagent.utils.AudioPlayerHelper
import app.db.CallRecord
import app.dialog2.AdThrottle
import app.main.record.BackClick
import app.main.record.DeleteRecordClick
import app.main.record.PlayPauseClick
import app.main.record.PlaybackCallbacks
import app.main.record.RecordDetailLoader
import app.main.record.SeekBarListener
import app.main.record.ShowFirstTabClick
import app.main.record.ShowSecondTabClick
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class CallDetailActivity : MvvmActivity<ActivityCallDetailBinding, BaseViewModel>() {

    var recordId:Long = 0
    /**
     * Null until the database load in initView finishes; the play handler checks it before it uses
     * the audio path.
     */
    var callRecord: CallRecord? = null

    override fun getBindingVariable(): Int = BR.baseViewModel

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_call_detail

    override fun initData() {
        AdThrottle.getInstance().showInterstitial(this@CallDetailActivity,12, "聊天详情页面插屏", null)
    }
    override fun initView() {
        // Defaults to 0 when the extra is absent, and findById then decides whether anything is
        // shown.
        recordId = intent.getLongExtra("recordId",0)

        mViewDataBinding.ivBack.setOnClickListener(BackClick(this))
        mViewDataBinding.btnDelete.setOnClickListener(DeleteRecordClick(this))
        mViewDataBinding.tvFirstTab.setOnClickListener(ShowFirstTabClick(this))
        mViewDataBinding.tvSecondTab.setOnClickListener(ShowSecondTabClick(this))

        // 设置事件监听器
        val audioPlayer = AudioPlayerHelper.getInstance()
        mViewDataBinding.ivPlay.setOnClickListener(PlayPauseClick(this, audioPlayer))
        audioPlayer.setOnAudioPlayListener(PlaybackCallbacks(this))
        mViewDataBinding.progressAudio.setOnSeekBarChangeListener(SeekBarListener(audioPlayer, this))

        // Any exception while loading closes the screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                RecordDetailLoader(this@CallDetailActivity).load()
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
            mViewDataBinding.soundView.visibility = View.GONE
            mViewDataBinding.btnPlay.isEnabled = false
            // Bound to the activity lifecycle, so the delayed view update and toast are cancelled
            // if the screen is destroyed first.
            lifecycleScope.launch {
                delay((5000L..8000L).random())
                mViewDataBinding.progressBar.visibility = View.GONE
                mViewDataBinding.btnPlay.isEnabled = true
                if (elements.isEmpty()){
                    mViewDataBinding.tvNoFont.visibility = View.VISIBLE
                    mViewDataBinding.soundView.visibility = View.GONE
                }else{
                    mViewDataBinding.tvNoFont.visibility = View.GONE
                    mViewDataBinding.soundView.visibility = View.VISIBLE
                    mViewDataBinding.soundView.setData(elements)
                }
                ToastUtils.showToast(this@CallDetailActivity,"重新转写成功")
            }
        }else{
            mViewDataBinding.progressBar.visibility = View.GONE
            if (elements.isEmpty()){
                mViewDataBinding.tvNoFont.visibility = View.VISIBLE
                mViewDataBinding.soundView.visibility = View.GONE
            }else{
                mViewDataBinding.tvNoFont.visibility = View.GONE
                mViewDataBinding.soundView.visibility = View.VISIBLE
                mViewDataBinding.soundView.setData(elements)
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
