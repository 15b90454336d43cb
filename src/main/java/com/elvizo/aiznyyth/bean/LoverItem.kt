/*
 * Describes a role entry for a multi-type list and for Java serialization. For preset entries
 * (isUserAdd false), the inherited id is a name-based UUID built from name, avatar, soundName and
 * sex. It is recomputed at construction, whenever one of those four is set, and while setNew
 * copies them. Entries with isUserAdd true keep whatever id they are given.
 */
package com.elvizo.aiznyyth.bean

import app.dialog2.DataItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.UUID

class LoverItem(
    name: String? = null,
    soundName: String? = null,
    var pic: String? = null,
    avatar: String? = null,
    sex: String? = null,
    var preferences: String? = null,
    // 标记此角色是否为用户手动创建。
    // 预设角色（isUserAdd = false）会根据内容生成确定性 ID。
    var isUserAdd: Boolean = false
) : DataItem(), Serializable, MultiItemEntity {
    /**
     * Marked transient, so Java serialization skips this display string.
     */
    @Transient
    var lastCallTimeStr: String = "暂无通话记录"

    var name: String? = name
        set(value) {
            field = value
            updatePresetId()
        }

    var soundName: String? = soundName
        set(value) {
            field = value
            updatePresetId()
        }

    var avatar: String? = avatar
        set(value) {
            field = value
            updatePresetId()
        }

    var sex: String? = sex
        set(value) {
            field = value
            updatePresetId()
        }

    /**
     * Property initializers bypass the custom setters, so this call is what gives a new preset its
     * id.
     */
    init {
        updatePresetId()
    }

    private fun updatePresetId() {
        // 预设角色的 ID 由名称、头像、音色和性别派生，用户创建的条目保持原有 ID
        if (!isUserAdd) {
            val src = buildString {
                append("preset_")
                append(name ?: "")
                append('_')
                append(avatar ?: "")
                append('_')
                append(soundName ?: "")
                append('_')
                append(sex ?: "")
            }
            // Example: name "A" with the other three null gives "preset_A___", and equal inputs
            // always give the same id.
            id = UUID.nameUUIDFromBytes(src.toByteArray()).toString()
        }
    }

    fun requestTemplate(): String {
        return preferences ?: ""
    }

    override fun setNew(new: DataItem) {
        super.setNew(new)
        // Throws ClassCastException if new is not a LoverItem.
        val n = new as LoverItem
        name = n.name
        soundName = n.soundName
        pic = n.pic
        avatar = n.avatar
        sex = n.sex
        preferences = n.preferences
        isUserAdd = n.isUserAdd
    }

    override val itemType: Int get() = 0
}
