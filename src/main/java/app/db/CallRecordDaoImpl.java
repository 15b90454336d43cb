/*
 * Room DAO over the call_records table that inserts one record, lists a user's records newest
 * first, fetches one by id and deletes one by id. Writes run inside a transaction that is begun
 * and ended on the shared RoomDatabase. Reads open a cursor through DBUtil.query and map each row
 * column by column into a new CallRecord. Booleans are stored as 0/1 and null strings as SQL NULL,
 * and reads reverse both mappings. Every statement is acquired per call and released in a finally
 * block, so it is returned even when the query throws.
 */
package app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CallRecordDaoImpl implements CallRecordDao {
  /**
   * Database that every query, transaction and statement holder here runs against.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one CallRecord; only insert uses it.
   */
  public final EntityInsertionAdapter<CallRecord> __insertionAdapterOfCallRecord;

  /**
   * Reusable DELETE-by-id statement; it is acquired per call and must be released after each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds statement holders tied to __db; no SQL runs in the constructor.
   */
  public CallRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallRecord = new EntityInsertionAdapter<CallRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the key for the database to assign,
        // while any other id is stored as given; under OR ABORT a constraint violation, such as id
        // 5 when row 5 exists, aborts the statement and throws.
        return "INSERT OR ABORT INTO `call_records` (`id`,`title`,`soundName`,`requestTemplate`,`roleContent`,`aiFirstSay`,`isHomeScene`,`startTime`,`durationSeconds`,`userId`,`audioFilePath`,`conversationText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CallRecord entity) {
        // Placeholders are 1-based and follow the column order in createQuery, so both lists must
        // change together.
        statement.bindLong(1, entity.id);
        // Each nullable string binds an explicit NULL instead of passing null to bindString.
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.soundName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.soundName);
        }
        if (entity.requestTemplate == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.requestTemplate);
        }
        if (entity.roleContent == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.roleContent);
        }
        if (entity.aiFirstSay == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.aiFirstSay);
        }
        // Boolean stored as an integer: true becomes 1 and false becomes 0; the read paths treat
        // any nonzero value as true.
        final int _tmp = entity.isHomeScene ? 1 : 0;
        statement.bindLong(7, _tmp);
        // startTime and durationSeconds are primitive longs, so they are always bound and have no
        // NULL branch.
        statement.bindLong(8, entity.startTime);
        statement.bindLong(9, entity.durationSeconds);
        if (entity.userId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.userId);
        }
        if (entity.audioFilePath == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.audioFilePath);
        }
        if (entity.conversationText == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.conversationText);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM call_records WHERE id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM call_records WHERE title = ? AND userId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM call_records";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CallRecord record) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Insertion happens inside the transaction, so if it throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      __insertionAdapterOfCallRecord.insert(record);
      // Marks the work to commit; without this line endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CallRecord> findByUserId(final String userId) {
    // Returns every row for the user ordered by startTime descending, or an empty list, never
    // null, when none match.
    final String _sql = "SELECT * FROM call_records WHERE userId = ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and because `userId = NULL` is never true in SQL, the result is
    // then an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied (false) and has no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException, so SELECT * must still return all twelve columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfRequestTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTemplate");
      final int _cursorIndexOfRoleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "roleContent");
      final int _cursorIndexOfAiFirstSay = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFirstSay");
      final int _cursorIndexOfIsHomeScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeScene");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final int _cursorIndexOfConversationText = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationText");
      // Presized to the row count so the list does not regrow while filling.
      final List<CallRecord> _result = new ArrayList<CallRecord>(_cursor.getCount());
      // Each row becomes one CallRecord, and the list keeps the ORDER BY order.
      while (_cursor.moveToNext()) {
        final CallRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // isNull is checked first so a NULL text column maps to a null field.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        final String _tmpRequestTemplate;
        if (_cursor.isNull(_cursorIndexOfRequestTemplate)) {
          _tmpRequestTemplate = null;
        } else {
          _tmpRequestTemplate = _cursor.getString(_cursorIndexOfRequestTemplate);
        }
        final String _tmpRoleContent;
        if (_cursor.isNull(_cursorIndexOfRoleContent)) {
          _tmpRoleContent = null;
        } else {
          _tmpRoleContent = _cursor.getString(_cursorIndexOfRoleContent);
        }
        final String _tmpAiFirstSay;
        if (_cursor.isNull(_cursorIndexOfAiFirstSay)) {
          _tmpAiFirstSay = null;
        } else {
          _tmpAiFirstSay = _cursor.getString(_cursorIndexOfAiFirstSay);
        }
        final boolean _tmpIsHomeScene;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHomeScene);
        // Any nonzero integer reads as true: 1 or 2 give true and 0 gives false.
        _tmpIsHomeScene = _tmp != 0;
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpDurationSeconds;
        _tmpDurationSeconds = _cursor.getLong(_cursorIndexOfDurationSeconds);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        final String _tmpConversationText;
        if (_cursor.isNull(_cursorIndexOfConversationText)) {
          _tmpConversationText = null;
        } else {
          _tmpConversationText = _cursor.getString(_cursorIndexOfConversationText);
        }
        // Arguments are positional, in the same column order as the INSERT, so they must follow
        // any change to CallRecord's constructor.
        _item = new CallRecord(_tmpId,_tmpTitle,_tmpSoundName,_tmpRequestTemplate,_tmpRoleContent,_tmpAiFirstSay,_tmpIsHomeScene,_tmpStartTime,_tmpDurationSeconds,_tmpUserId,_tmpAudioFilePath,_tmpConversationText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the RoomSQLiteQuery is released
      // back to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallRecord findById(final long id) {
    // LIMIT 1 stops after the first match, so at most one record is built.
    final String _sql = "SELECT * FROM call_records WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfRequestTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTemplate");
      final int _cursorIndexOfRoleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "roleContent");
      final int _cursorIndexOfAiFirstSay = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFirstSay");
      final int _cursorIndexOfIsHomeScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeScene");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final int _cursorIndexOfConversationText = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationText");
      final CallRecord _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        final String _tmpRequestTemplate;
        if (_cursor.isNull(_cursorIndexOfRequestTemplate)) {
          _tmpRequestTemplate = null;
        } else {
          _tmpRequestTemplate = _cursor.getString(_cursorIndexOfRequestTemplate);
        }
        final String _tmpRoleContent;
        if (_cursor.isNull(_cursorIndexOfRoleContent)) {
          _tmpRoleContent = null;
        } else {
          _tmpRoleContent = _cursor.getString(_cursorIndexOfRoleContent);
        }
        final String _tmpAiFirstSay;
        if (_cursor.isNull(_cursorIndexOfAiFirstSay)) {
          _tmpAiFirstSay = null;
        } else {
          _tmpAiFirstSay = _cursor.getString(_cursorIndexOfAiFirstSay);
        }
        final boolean _tmpIsHomeScene;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHomeScene);
        _tmpIsHomeScene = _tmp != 0;
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpDurationSeconds;
        _tmpDurationSeconds = _cursor.getLong(_cursorIndexOfDurationSeconds);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        final String _tmpConversationText;
        if (_cursor.isNull(_cursorIndexOfConversationText)) {
          _tmpConversationText = null;
        } else {
          _tmpConversationText = _cursor.getString(_cursorIndexOfConversationText);
        }
        _result = new CallRecord(_tmpId,_tmpTitle,_tmpSoundName,_tmpRequestTemplate,_tmpRoleContent,_tmpAiFirstSay,_tmpIsHomeScene,_tmpStartTime,_tmpDurationSeconds,_tmpUserId,_tmpAudioFilePath,_tmpConversationText);
      } else {
        // No row with that id gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction begins, with id as its only placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so a missing id deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      // Commits the delete; if executeUpdateDelete throws, this is skipped and the delete rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the shared statement is returned whether the delete
      // commits or throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

}
