/*
 * Room data access for call_records: list a user's calls newest first, fetch one by id, add one,
 * and delete one by id.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CallRecordDao {

    /**
     * A null userId binds as SQL NULL, and "userId = NULL" matches no row, so the result is an
     * empty list.
     */
    @Query("SELECT * FROM call_records WHERE userId = :userId ORDER BY startTime DESC")
    fun findByUserId(userId: String?): List<CallRecord>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM call_records WHERE id = :id LIMIT 1")
    fun findById(id: Long): CallRecord?

    @Insert
    fun insert(entity: CallRecord?)

    /**
     * Deleting an id that does not exist changes nothing and raises no error.
     */
    @Query("DELETE FROM call_records WHERE id = :id")
    fun deleteById(id: Long)
}
