/*
 * Checks CallRecordDao against the app's real Room database under Robolectric: rows are seeded
 * through RecordFixture, every DAO call runs off the main thread through io, and one test covers
 * filtering by user, ordering, lookup by id, a key clash and deletion.
 */
package app.db

import android.database.sqlite.SQLiteConstraintException
import app.db.RecordFixture.dao
import app.db.RecordFixture.insert
import app.db.RecordFixture.io
import app.db.RecordFixture.record
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class CallRecordDaoTest {
    @get:Rule val app = testing.AppRule()

    @Test
    fun queriesFilterSortFindAndDeleteOnRealDatabase() {
        val (old, new) = insert(record(1_000, 5, "old", "u1"), record(3_000, 7, "new", "u1", "/a.m4a", "用户: 嗨"))
        insert(record(2_000, 1, "other", "u2"))

        // Only u1's two rows come back, newest start time first; the u2 row is left out.
        assertEquals(listOf("new", "old"), io { dao.findByUserId("u1") }.map { it.title })
        // A null user matches no row, so the list is empty.
        assertEquals(emptyList<CallRecord>(), io { dao.findByUserId(null) })
        // id 0 got a fresh key; every column reads back as written
        assertEquals(CallRecord(new, "new", "温柔女声", "", "", "", false, 3_000, 7, "u1", "/a.m4a", "用户: 嗨"), io { dao.findById(new) })
        assertNull(io { dao.findById(9_999) })
        // an id already taken aborts the insert
        val stored = io { dao.findById(old) }
        // io rethrows the worker's failure wrapped by the future, so the constraint error is the
        // cause of an ExecutionException.
        val e = assertThrows(ExecutionException::class.java) { io { dao.insert(stored) } }
        assertTrue(e.cause is SQLiteConstraintException)

        io { dao.deleteById(new) }
        assertEquals(listOf(old), io { dao.findByUserId("u1") }.map { it.id })
    }
}
