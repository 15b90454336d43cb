/*
 * Drives the role editor: initView reads an optional LoverItem, gives each control a listener
 * object built with this activity, fills the voice list from VoiceConfig, and in edit mode copies
 * the stored name, voice and avatar into the views.
 */
package com.elvizo.aiznyyth.ui.role

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elvizo.aiznyyth.BR
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.databinding.ActivityAddRoleBinding
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import app.dialog2.VoiceConfig
import app.role.chat.AvatarClickListener
import app.role.chat.BackClickListener
import app.role.chat.ClearButtonWatcher
import app.role.chat.ClearNameClickListener
import app.role.chat.CroppedPathResultCallback
import app.role.chat.DeleteRoleClickListener
import app.role.chat.LaunchAddRoleLambda
import app.role.chat.PlaySoundAction
import app.role.chat.RoleSaveClickListener
import app.role.chat.SoundOption

/**
 * Creates a role, or edits the one passed under "loverItem": name, avatar and voice.
 */
class AddRoleActivity : MvvmActivity<ActivityAddRoleBinding, BaseViewModel>() {

    companion object {
        /**
         * Hands launcher, context and item to LaunchAddRoleLambda and invokes it straight away;
         * item may be null.
         */
        fun openRoleEditor(context: Context, item: LoverItem?, launcher: ActivityResultLauncher<Intent>) {
            LaunchAddRoleLambda(launcher, context, item).invoke()
        }
    }

    var loverItem: LoverItem? = null
    var isEditMode = false
    var avatarUrl = ""
    val soundAdapter = SoundOptionAdapter()
    /**
     * Registered as a property initializer, so the registration happens before the activity
     * starts, as the Activity Result API requires; results go to CroppedPathResultCallback with
     * this activity.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CroppedPathResultCallback(this),
    )

    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getLayoutId(): Int = R.layout.activity_add_role

    override fun initView() {
        // as? turns a missing extra, or one of another type, into null, which leaves the screen in
        // create mode.
        loverItem = intent.getSerializableExtra("loverItem") as? LoverItem
        isEditMode = loverItem != null
        with(mViewDataBinding) {
            ivBack.setOnClickListener(BackClickListener(this@AddRoleActivity))
            roleEdit.addTextChangedListener(ClearButtonWatcher(this@AddRoleActivity))
            ivClearName.setOnClickListener(ClearNameClickListener(this@AddRoleActivity))
            flRoleAvatar.setOnClickListener(AvatarClickListener(this@AddRoleActivity))
            tvPickAvatar.setOnClickListener(AvatarClickListener(this@AddRoleActivity))
            btnRoleSave.setOnClickListener(RoleSaveClickListener(this@AddRoleActivity))
            btnDelete.setOnClickListener(DeleteRoleClickListener(this@AddRoleActivity))
            // Only an existing role can be deleted.
            btnDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
            rvVoice.layoutManager = LinearLayoutManager(this@AddRoleActivity)
            rvVoice.adapter = soundAdapter
        }
        soundAdapter.onSoundSelected = PlaySoundAction(this)
        // Every voice with a sample; the five of voiceItems carry their use as description.
        soundAdapter.setNewInstance(VoiceConfig.audioFiles.keys.mapTo(ArrayList()) { name ->
            SoundOption(name, VoiceConfig.voiceItems.firstOrNull { it.sound == name }?.title ?: "")
        })
        // Runs after the options are loaded, so selectedName is set on an adapter that already
        // holds them; a null soundName or avatar falls back to an empty string.
        loverItem?.let {
            mViewDataBinding.roleEdit.setText(it.name)
            soundAdapter.selectedName = it.soundName ?: ""
            showAvatar(it.avatar ?: "")
        }
    }

    override fun initData() {
    }

    fun stopAudio() {
        // Stops whatever the shared AudioPlayerHelper instance is playing.
        AudioPlayerHelper.getInstance().stop()
    }

    fun showAvatar(path: String) {
        // avatarUrl keeps the last path shown, so in edit mode it starts as the stored avatar.
        avatarUrl = path
        Glide.with(this).load(path).into(mViewDataBinding.ivRoleAvatar)
    }
}
