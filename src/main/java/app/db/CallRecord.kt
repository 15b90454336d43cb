/*
 * Stores one call as a row of the Room table call_records: its scene settings, timing, owner,
 * audio file path and conversation text. Room builds rows through the full constructor. The
 * ignored no-argument constructor gives a placeholder with empty strings and the current time.
 * equals and hashCode both cover all twelve fields, so two copies of the same row compare equal
 * and hash alike.
 */
package app.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "call_records")
class CallRecord : Serializable {
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next row id.
     * CallRecordDao.insert returns nothing, so the assigned id is only known by reading the row
     * back.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Long

    @JvmField
    val title: String //标题

    @JvmField
    val soundName: String

    @JvmField
    val requestTemplate: String

    @JvmField
    val roleContent: String

    @JvmField
    val aiFirstSay: String

    @JvmField
    val isHomeScene: Boolean

    /**
     * Start of the call in epoch milliseconds, the same unit the default constructor takes from
     * System.currentTimeMillis(). findByUserId sorts on this field, newest first.
     */
    @JvmField
    val startTime: Long

    /**
     * Length in seconds, a different unit from startTime's milliseconds; for example, 95 means 1
     * min 35 s.
     */
    @JvmField
    val durationSeconds: Long

    /**
     * Owner key matched by findByUserId; a record saved with an empty userId is only found by
     * querying with an empty string.
     */
    @JvmField
    val userId: String

    @JvmField
    val audioFilePath: String

    @JvmField
    val conversationText: String

    constructor(
        id: Long,
        title: String,
        soundName: String,
        requestTemplate: String,
        roleContent: String,
        aiFirstSay: String,
        isHomeScene: Boolean,
        startTime: Long,
        durationSeconds: Long,
        userId: String,
        audioFilePath: String,
        conversationText: String
    ) {
        this.id = id
        this.title = title
        this.soundName = soundName
        this.requestTemplate = requestTemplate
        this.roleContent = roleContent
        this.aiFirstSay = aiFirstSay
        this.isHomeScene = isHomeScene
        this.startTime = startTime
        this.durationSeconds = durationSeconds
        this.userId = userId
        this.audioFilePath = audioFilePath
        this.conversationText = conversationText
    }

    /**
     * Room skips this constructor and uses the full one. The defaults are id 0, so an insert gets
     * a generated id, isHomeScene true, and startTime set to the moment the object is created.
     */
    @Ignore
    constructor() : this(
        0,
        "",
        "",
        "",
        "",
        "",
        true,
        System.currentTimeMillis(),
        0,
        "",
        "",
        ""
    )

    /**
     * Equality is by full content, not by row identity: two records with the same id but any
     * differing field are unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is CallRecord) return false

        if (id != o.id) return false
        if (title != o.title) return false
        if (soundName != o.soundName) return false
        if (requestTemplate != o.requestTemplate) return false
        if (roleContent != o.roleContent) return false
        if (aiFirstSay != o.aiFirstSay) return false
        if (isHomeScene != o.isHomeScene) return false
        if (startTime != o.startTime) return false
        if (durationSeconds != o.durationSeconds) return false
        if (userId != o.userId) return false
        if (audioFilePath != o.audioFilePath) return false
        return conversationText == o.conversationText
    }

    /**
     * Folds each field's hash in with multiplier 31, in the same field order as equals. The
     * Boolean adds 1 or 0. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + soundName.hashCode()
        result = 31 * result + requestTemplate.hashCode()
        result = 31 * result + roleContent.hashCode()
        result = 31 * result + aiFirstSay.hashCode()
        result = 31 * result + (if (isHomeScene) 1 else 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + durationSeconds.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + audioFilePath.hashCode()
        result = 31 * result + conversationText.hashCode()
        return result
    }

    /**
     * The output includes the whole conversationText, so its length grows with the conversation.
     */
    override fun toString(): String {
        return "CallRecordEntity(id=" + id + ", title=" + title + ", soundName=" + soundName + ", requestTemplate=" + requestTemplate + ", roleContent=" + roleContent + ", aiFirstSay=" + aiFirstSay + ", isHomeScene=" + isHomeScene + ", startTime=" + startTime + ", durationSeconds=" + durationSeconds + ", userId=" + userId + ", audioFilePath=" + audioFilePath + ", conversationText=" + conversationText + ")"
    }

}
