/*
 * Runs a voice call with an AI character: it records the call to an m4a file, listens for the
 * user's speech, sends each accepted utterance with the request template to a text model, and
 * turns AI reply text into synthesized audio for playback. Speech arrives through the
 * SpeakListenerHelper callback and is filtered, stored in the transcript and chat list, and sent
 * on through BaiduAiResultCallback, while aiSpeak fetches or reuses audio for reply text. The
 * flags finished and inBackground are checked before each listening, speaking and callback step,
 * so nothing restarts once the call is over or hidden. A one-second main-thread timer counts call
 * time across pauses, and finishRecording turns that time and the transcript into one stored
 * CallRecord.
 */
package com.elvizo.aiznyyth.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.audiochat.listeners.BackClickListener
import app.audiochat.listeners.BaiduAiResultCallback
import app.audiochat.listeners.AudioPlayListener
import app.audiochat.listeners.CanUseDialogRunnable
import app.audiochat.listeners.CloseClickListener
import app.audiochat.listeners.MicrophoneToggleListener
import app.audiochat.listeners.NoUseDialogRunnable
import app.audiochat.listeners.PauseResumeClickListener
import app.audiochat.listeners.PlayLocalAudioRunnable
import app.audiochat.listeners.ShowMessageRunnable
import app.audiochat.listeners.SpeakerToggleListener
import app.db.CallRecord
import app.dialog2.AdThrottle
import app.dialog2.CachingAiCallback
import app.dialog2.ChatHistoryStore
import app.dialog2.DeviceIdHelper
import app.dialog2.StringCacheHolder
import app.common.lib.core.utils.PrefsUtils
import app.util.ToastUtils
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.ChatHistoryItem
import com.elvizo.aiznyyth.bean.ChatItem
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.databinding.ActivityAudioChatBinding
import com.elvizo.aiznyyth.room.AppDatabase
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galrozo.aiagent.getAiAudioPerIdMap
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.galrozo.aiagent.utils.SpeakListenerHelper
import com.galrozo.aiagent.utils.showSureDialog
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.BaiduAiCallback
import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.bean.BaiduAudioRequest
import com.galrozo.ailibrary.utils.SensitiveWordUtil
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.RegexFilter

class AudioChatActivity : MvvmActivity<ActivityAudioChatBinding, BaseViewModel>() {
    /**
     * Runs the once-a-second timer tick on the main thread; its callback is removed in pauseTimer
     * and onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timerRunnable: Runnable? = null
    /**
     * Holds time from completed timer runs, while timerStartMillis marks the start of the current
     * run, so the total while running is elapsedMillis + now - timerStartMillis (30 s paused plus
     * a run started 10 s ago gives 40 s).
     */
    private var elapsedMillis: Long = 0
    private var timerStartMillis: Long = 0
    private var timerRunning = false
    /**
     * Set only after start() succeeds, and null if setup failed or after finishRecording.
     */
    var recorder: MediaRecorder? = null
    /**
     * Set in onStop and cleared in onResume; while true, speech results, aiSpeak and
     * resumeSpeechListening all do nothing.
     */
    var inBackground = false
    private var callStartTime: Long = 0
    /**
     * Makes finishRecording run once, although both the back confirmation and onDestroy call it.
     */
    private var recordingStopped = false
    var finished = false
    /**
     * Stays empty when recorder setup fails, so the CallRecord then stores an empty path.
     */
    private var recordFilePath: String = ""
    /**
     * Each entry carries a speaker prefix, and the lines are joined with newlines into the
     * CallRecord.
     */
    private val transcript = mutableListOf<String>()
    private val chatItems = mutableListOf<ChatItem>()
    /**
     * Lazy, so it is built on the first saveChatHistory, after initView has read the extras; its
     * display name falls back to soundName when the title is blank.
     */
    private val loverItem: LoverItem by lazy {
        LoverItem(if (title.isBlank()) soundName else title, soundName, null, null, null, roleContent, false)
    }
    private var title = ""
    private var soundName = ""
    private var requestTemplate = ""
    private var roleContent = ""
    private var aiFirstSay = ""
    /**
     * Defaults to true; only when false with a non-blank aiFirstSay does the call open with the AI
     * speaking first.
     */
    private var homeScene = true


    companion object {

        /**
         * Opens the login flow and returns when the user is not logged in; otherwise the activity
         * is launched only inside the idCheck callback, and a null aiFirstSay is passed as an
         * empty string.
         */
        fun start(
            context: Context,
            titleStr: String,
            soundName: String,
            requestTemplate: String,
            roleContent: String,
            aiFirstSay: String?,
            showWord: Boolean,
            isHomeScene: Boolean,
            launcher: ActivityResultLauncher<Intent>
        ) {
            if(!AiClick.isLogin(context)){
                AiClick.toLogin(context)
                return
            }

            AiClick.idCheck(context) {
                val intent = Intent(context, AudioChatActivity::class.java)
                intent.putExtra("titleStr", titleStr)
                intent.putExtra("soundName", soundName)
                intent.putExtra("requestTemplate", requestTemplate)
                intent.putExtra("roleContent", roleContent)
                intent.putExtra("aiFirstSay", aiFirstSay ?: "")
                intent.putExtra("showWord", showWord)
                intent.putExtra("isHomeScene", isHomeScene)
                launcher.launch(intent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_audio_chat
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initData() {
        AdThrottle.getInstance().showInterstitial(this, 8, "Ai语音聊天插屏", null)
    }
    override fun initView() {
        // Set first, because finishRecording stores a record only when it is above zero, and
        // saveChatHistory keys its item with it.
        callStartTime = System.currentTimeMillis()
        title = intent.getStringExtra("titleStr") ?: ""
        soundName = intent.getStringExtra("soundName") ?: ""
        requestTemplate = intent.getStringExtra("requestTemplate") ?: ""
        roleContent = intent.getStringExtra("roleContent") ?: ""
        aiFirstSay = intent.getStringExtra("aiFirstSay") ?: ""
        homeScene = intent.getBooleanExtra("isHomeScene", true)
        // Stops playback and listening left over from other screens before this call installs its
        // own callbacks.
        AudioPlayerHelper.getInstance().stop()
        SpeakListenerHelper.stop()
        Glide.with(this).asGif().load(R.mipmap.icon_gif).into(mViewDataBinding.ivCallGif)
        mViewDataBinding.ivCallGif.setColorFilter(Color.WHITE)
        // Switches to communication mode with the speaker on; any failure is ignored so the call
        // still opens, and onDestroy restores normal mode.
        try {
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.mode = AudioManager.MODE_IN_COMMUNICATION
            am.isSpeakerphoneOn = true
        } catch (t: Throwable) {
        }
        mViewDataBinding.tvCallName.text = if (title.isBlank()) soundName else title
        mViewDataBinding.ivBack.setOnClickListener(BackClickListener(this))
        mViewDataBinding.btnCallClose.setOnClickListener(CloseClickListener(this))
        mViewDataBinding.tvPause.setOnClickListener(PauseResumeClickListener(this))
        // Reads back the real mute state rather than assuming it; a failed read counts as unmuted.
        val micOff = try {
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.isMicrophoneMute
        } catch (t: Throwable) { false }
        mViewDataBinding.tvMic.isSelected = micOff
        mViewDataBinding.tvMic.text = if (micOff) "麦克风已关" else "麦克风已开"
        mViewDataBinding.tvMic.setOnClickListener(MicrophoneToggleListener(this))
        val speakerOn = try {
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.isSpeakerphoneOn
        } catch (t: Throwable) { false }
        mViewDataBinding.tvSpeaker.isSelected = speakerOn
        mViewDataBinding.tvSpeaker.text = if (speakerOn) "扬声器已开" else "扬声器已关"
        mViewDataBinding.tvSpeaker.setOnClickListener(SpeakerToggleListener(this))
        var mediaRecorder: android.media.MediaRecorder? = null
        try {
            // Falls back to internal storage when external files are unavailable, and the
            // timestamped name gives each call its own file.
            val dir = getExternalFilesDir("call_records") ?: filesDir
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "rec_" + System.currentTimeMillis() + ".m4a")
            recordFilePath = file.absolutePath
            mediaRecorder = android.media.MediaRecorder()
            // Some devices reject the VOICE_COMMUNICATION source, so MIC is used instead.
            try {
                mediaRecorder.setAudioSource(android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            } catch (e: Exception) {
                mediaRecorder.setAudioSource(android.media.MediaRecorder.AudioSource.MIC)
            }
            mediaRecorder.setOutputFormat(android.media.MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(recordFilePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            // Assigned only after start() succeeds, so finishRecording never stops a recorder that
            // did not start.
            recorder = mediaRecorder
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder?.release()
            recordFilePath = ""
        }
        //先检测是否可以使用
        if (!AiClick.canUse(this, AiClick.aiTypeVoice)) {
            mViewDataBinding.tvCallListen.postDelayed(CanUseDialogRunnable(this), Random.nextLong(3000, 7000))
            return
        }
        // Blank results just re-arm listening, and sensitive-word matches show a toast and re-arm;
        // only other text is logged and sent to the model.
        SpeakListenerHelper.setCallback { text ->
            if (!isFinishing && !isDestroyed && !inBackground && !finished) {
                if (text.isBlank()) {
                    resumeSpeechListening()
                    return@setCallback
                }
                if (!isFinishing && !isDestroyed && !inBackground && !finished) {
                    if (text.isBlank()) {
                        ToastUtils.showToast(this, "内容为空")
                        resumeSpeechListening()
                    } else if (RegexFilter.matchesRegex(
                            SensitiveWordUtil.senesitiveRegex,
                            "senesitiveRegex",
                            text,
                            ""
                        )
                    ) {
                        ToastUtils.showToast(this, "内容中包含敏感词，请重说")
                        resumeSpeechListening()
                    } else {
                        // The user line is stored and saved before the request, so it persists
                        // even if no reply comes.
                        transcript.add("用户: " + text)
                        chatItems.add(ChatItem(text, false, true, false, System.currentTimeMillis()))
                        saveChatHistory()
                        // For a template "T" and text "hi", the request becomes "T, 我说的内容为：【hi】".
                        val req = if (homeScene) requestTemplate + ", " + "我说的内容为：【" + text + "】" else requestTemplate + ", " + "我说的内容为：【" + text + "】"
                        // Chat permission is checked for each utterance; when refused, a dialog
                        // runnable is posted after 3 to 7 s and listening is not resumed here.
                        if(AiClick.canUse(this, AiClick.aiTypeChat)){
                            BaiduAiUtils.getTextResult(
                                RegexFilter.buildMessages("user", req),
                                BaiduAiResultCallback(this@AudioChatActivity)
                            )
                        }else{
                            mViewDataBinding.tvCallListen.postDelayed(
                                NoUseDialogRunnable(this@AudioChatActivity),
                                Random.nextLong(3000, 7000)
                            )
                        }
                    }
                }
            }
        }
        AudioPlayerHelper.getInstance().setOnAudioPlayListener(AudioPlayListener(this))
        if (!homeScene && aiFirstSay.isNotBlank()) {
            SpeakListenerHelper.stop()
            aiSpeak(aiFirstSay)
        } else {
            resumeSpeechListening()
        }
    }

    /**
     * Returns before logging when the call is inactive, so late reply text is dropped. It stops
     * listening so the microphone does not pick up the playback, then gets an audio path from the
     * cache or from synthesis.
     */
    fun aiSpeak(text: String) {
        if (finished || isFinishing || isDestroyed || inBackground) return
        transcript.add("AI: " + text)
        chatItems.add(ChatItem(text, true, false, false, System.currentTimeMillis()))
        saveChatHistory()
        SpeakListenerHelper.stop()
        val callback =
            object : BaiduAiCallback {
                // Synthesis callbacks may arrive off the main thread, so both outcomes are posted
                // to the UI thread.
                override fun onError(message: String) {
                    runOnUiThread(ShowMessageRunnable(this@AudioChatActivity, message))
                }

                override fun onSuccess(path: String) {
                    runOnUiThread(PlayLocalAudioRunnable(this@AudioChatActivity, path))
                }
            }
        // A stored index from 0 to 4 maps to speed 1, 3, 5, 10 or 15; a missing or non-Int value
        // gives index 2, and any other index gives speed 5. Index 3, for example, yields speed 10.
        val speedProgress = (PrefsUtils.get(this, "key_current_speed_index", 2) as? Int) ?: 2
        val currentSpeed =
            when (speedProgress) {
                4 -> 15
                3 -> 10
                2 -> 5
                1 -> 3
                0 -> 1
                else -> 5
            }
        // synthesized audio is cached per voice, speed and text
        val cacheKey = soundName + "_spd" + currentSpeed + "_" + text
        val cached = StringCacheHolder.cache[cacheKey]
        // A cache hit calls onSuccess directly, without a network request.
        if (cached?.isNotEmpty() == true) {
            callback.onSuccess(cached)
        } else {
            // On a miss, the user id falls back to a timestamp plus a random number below 10000,
            // the voice id is 0 for an unmapped soundName, and the callback is wrapped with the
            // cache key.
            BaiduAiUtils.getAudioResult(
                BaiduAudioRequest(
                    0,
                    currentSpeed,
                    0,
                    text,
                    AiSdk.aiInit?.getUserId() ?: (System.currentTimeMillis().toString() + "_" + Random.nextInt(10000)),
                    getAiAudioPerIdMap()[soundName] ?: 0
                ),
                CachingAiCallback(callback, cacheKey)
            )
        }
    }

    /**
     * Folds the current run into elapsedMillis; for a run started at 100000 ms and paused at
     * 130000 ms, 30000 is added. It does nothing when not running, so a second pause cannot count
     * time twice.
     */
    fun pauseTimer() {
        if (!timerRunning) return
        elapsedMillis += SystemClock.elapsedRealtime() - timerStartMillis
        timerRunning = false
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable = null
    }

    /**
     * Makes the listening group visible unless the call is finished or hidden, then restarts
     * speech recognition.
     */
    fun resumeSpeechListening() {
        if (finished || isFinishing || isDestroyed || inBackground) return
        showSpeak(false)
        SpeakListenerHelper.restart(this)
    }

    fun finishRecording() {
        if (recordingStopped) return
        recordingStopped = true
        try {
            // MediaRecorder.stop throws if nothing was recorded. The exception is logged, and the
            // recorder is released and the reference cleared in finally.
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            recorder?.release()
            recorder = null
        }
        // Counts the live run when the timer is still going, as it is when back is confirmed
        // before onStop.
        val duration = if (timerRunning) {
            elapsedMillis + (SystemClock.elapsedRealtime() - timerStartMillis)
        } else {
            elapsedMillis
        }
        // Integer division drops the remainder, so 1999 ms counts as 1 s and calls under one
        // second store no record.
        val seconds = duration / 1000L
        if (callStartTime > 0 && seconds > 0) {
            saveChatHistory()
            val recordTitle = if (title.isBlank()) soundName else title
            val item = CallRecord(
                0,
                recordTitle,
                soundName,
                requestTemplate,
                roleContent,
                aiFirstSay,
                homeScene,
                callStartTime,
                seconds,
                DeviceIdHelper.getDeviceId(this),
                recordFilePath,
                transcript.joinToString("\n")
            )
            // The insert runs on the IO dispatcher in GlobalScope, so it does not depend on the
            // activity's lifetime; errors are only logged.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    AppDatabase.provider.getDatabase(applicationContext).recordDao().insert(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Skips saving when there are no messages, and copies the list so later appends do not change
     * the stored item.
     */
    fun saveChatHistory() {
        if (chatItems.isEmpty()) return
        val item = ChatHistoryItem(loverItem, ArrayList(chatItems), callStartTime)
        ChatHistoryStore.upsertHistory(item)
    }

    /**
     * Finishes the recording and leaves only after the user confirms in the dialog.
     */
    override fun onBackPressed() {
        showSureDialog("确定退出吗?", this@AudioChatActivity) {
            finishRecording()
            super.onBackPressed()
            finish()
        }
    }

    /**
     * The finishRecording call does nothing if back already ran it; the timer is then reset, the
     * player released and the audio mode restored.
     */
    override fun onDestroy() {
        finishRecording()
        timerRunning = false
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable = null
        timerStartMillis = 0L
        elapsedMillis = 0L
        SpeakListenerHelper.stop()
        AudioPlayerHelper.getInstance().release()
        try {
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager?
            am?.apply {
                isSpeakerphoneOn = false
                mode = AudioManager.MODE_NORMAL
            }
        } catch (t: Throwable) {
        }
        super.onDestroy()
    }

    /**
     * Re-arms listening only when returning from the background with no audio playing, while the
     * timer restarts on each resume until the call is finished.
     */
    override fun onResume() {
        super.onResume()
        if (inBackground) {
            inBackground = false
            if (!finished) {
                if (!AudioPlayerHelper.getInstance().isPlaying) {
                    resumeSpeechListening()
                }
            }
        }
        if (!finished) {
            startTimer()
        }
    }

    /**
     * Marks the call as in the background first, so speech and reply callbacks arriving later are
     * ignored.
     */
    override fun onStop() {
        super.onStop()
        inBackground = true
        showSpeak(true)
        pauseTimer()
        AudioPlayerHelper.getInstance().stop()
        SpeakListenerHelper.stop()
    }

    /**
     * Does nothing when the timer is already running; otherwise it starts a tick that reposts
     * itself each second until timerRunning is false. For example, 3725 s shows as 01:02:05 and
     * 125 s as 02:05.
     */
    fun startTimer() {
        if (!timerRunning) {
            timerRunning = true
            timerStartMillis = SystemClock.elapsedRealtime()
            timerRunnable =
                object : Runnable {
                    override fun run() {
                        if (!timerRunning) return

                        val millis = elapsedMillis + SystemClock.elapsedRealtime() - timerStartMillis
                        val totalSeconds = millis / 1000L
                        val hours = totalSeconds / 3600L
                        val minutes = totalSeconds % 3600L / 60L
                        val seconds = totalSeconds % 60L
                        mViewDataBinding.tvCallTime.text =
                            if (hours > 0) {
                                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                            } else {
                                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                            }
                        handler.postDelayed(this, 1000L)
                    }
                }
            handler.post(timerRunnable!!)
        }
    }

    /**
     * A null argument uses the player state; the group is hidden while audio plays, or when the
     * call is finished or in the background.
     */
    fun showSpeak(show: Boolean?) {
        val should = show ?: AudioPlayerHelper.getInstance().isPlaying
        mViewDataBinding.groupListen.visibility = if (should || finished || inBackground) View.GONE else View.VISIBLE
    }
}
