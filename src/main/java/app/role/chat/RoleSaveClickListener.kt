/*
 * Validates the role form and saves it to this device's role list. Checks run in a fixed order
 * (name, sensitive words, avatar, voice), and the first failure toasts and returns. Edit mode
 * rejects names held by another role, rewrites the existing LoverItem in place, persists it and
 * returns it as the activity result. Create mode rejects any existing name, appends a new item and
 * adds a chat history entry. Both finish the activity.
 */
package app.role.chat

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.bean.ChatHistoryItem
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import com.galrozo.ailibrary.utils.SensitiveWordUtil
import app.dialog2.ChatHistoryStore
import app.dialog2.DeviceIdHelper
import app.dialog2.ListStore
import app.dialog2.LoverListTypeFactory
import app.dialog2.SharedCacheHolder
import com.luck.picture.lib.utils.ToastUtils

/**
 * 保存按钮
 */
class RoleSaveClickListener(private val activity: AddRoleActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.stopAudio()
        val binding = activity.mViewDataBinding
        val name = binding.roleEdit.text.toString().trim()
        val soundName = activity.soundAdapter.selectedName

        if (name.isEmpty()) {
            ToastUtils.showToast(activity, "请输入角色名称")
            return
        }
        // 去掉敏感词后与原名称不同，即包含敏感词
        if (SensitiveWordUtil.senesitiveRegex.replace(name, "") != name) {
            ToastUtils.showToast(activity, "角色名称中包含敏感词，请重新输入")
            return
        }
        if (activity.avatarUrl.isEmpty()) {
            ToastUtils.showToast(activity, "请选择专属头像")
            return
        }
        if (soundName.isEmpty()) {
            ToastUtils.showToast(activity, "请选择通话音色")
            return
        }

        // ── 检查名称是否重复（编辑/创建时必查）────────────────────
        val currentList = loadLoverList().data
        if (activity.isEditMode) {
            // 编辑兜底：名称不能与其他角色重复
            if (currentList.any { it.id != activity.loverItem?.id && it.name == name }) {
                ToastUtils.showToast(activity, "已存在同名的 AI 角色，无法修改为此名称")
                return
            }
            // 更新内存中的对象字段
            activity.loverItem?.run {
                this.name = name
                this.soundName = soundName
                this.avatar = activity.avatarUrl
                // 名称写在提示词里，改名时一并更新
                this.preferences = "你是一位叫【${name}】的AI角色，接下来我们轻松闲聊，你回复我的时候内容不要超过三句话。"
                // 把更新后的 LoverItem 持久化回 loverList
                loadLoverList().apply {
                    // loadLoverList returns the cached store, so this updates the same list the
                    // duplicate check read.
                    updateItems(arrayOf(this@run))
                }
            }
            ToastUtils.showToast(activity, "修改成功")
            val intent = Intent()
            // Only edit mode sets a result; creation finishes without one.
            intent.putExtra("loverItem", activity.loverItem)
            activity.setResult(RESULT_OK, intent)
        } else {
            // 创建兜底：名称不能与已有角色重复
            if (currentList.any { it.name == name }) {
                ToastUtils.showToast(activity, "已存在同名的 AI 角色，请更换名称")
                return
            }
            // 创建新的 LoverItem
            val newItem = LoverItem(
                name      = name,
                soundName = soundName,
                avatar    = activity.avatarUrl,
                preferences = "你是一位叫【${name}】的AI角色，接下来我们轻松闲聊，你回复我的时候内容不要超过三句话。",
                isUserAdd  = true
            )
            loadLoverList().addItems(-1, arrayOf(newItem), true)
            ChatHistoryStore.upsertHistory(
                ChatHistoryItem(newItem, null)
            )
            ToastUtils.showToast(activity, "创建角色成功")
        }
        activity.finish()
    }

    /**
     * 取出当前设备的角色列表缓存，没有则新建并加载后放入缓存
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadLoverList(): ListStore<LoverItem> {
        // The device id in the key keeps each device's list in its own cache slot.
        val key = "loverList" + DeviceIdHelper.getDeviceId(MyApplication.getInstance())
        val cache = SharedCacheHolder.cache
        // as? checks only the ListStore class, not its element type; any other object yields null
        // and is replaced.
        var store = cache[key] as? ListStore<LoverItem>
        if (store == null) {
            store = ListStore(key)
            store.loadFromPrefs(MyApplication.getInstance(), LoverListTypeFactory)
            // Caching makes later calls, including repeat calls within one click, reuse this
            // instance instead of reloading.
            cache[key] = store
        }
        return store
    }
}
