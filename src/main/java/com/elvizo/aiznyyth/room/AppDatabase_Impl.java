/*
 * Opens the database file through Room's RoomOpenHelper, whose version-1 delegate creates,
 * validates or drops the call_records table as the open requires. onOpen keeps the handle and
 * starts the invalidation tracker, which watches call_records alone. clearAllTables empties that
 * table in a transaction and then compacts the file. recordDao lazily builds the one DAO instance
 * that every caller of this database shares.
 */
package com.elvizo.aiznyyth.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.CallRecordDao;
import app.db.CallRecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room database for AppDatabase, found by Room.databaseBuilder under this name. Schema version 1:
 * the call_records table, whose columns follow CallRecordDaoImpl's insert and reads.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO built under the lock in recordDao is seen complete by threads reading the
   * field without locking.
   */
  private volatile CallRecordDao _callRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The same hash literal is passed as both the identity hash and the legacy hash that Room
    // checks against room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Types and NOT NULL flags here must agree with onValidateSchema column by column, or a
        // freshly created file would fail its own check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `call_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `soundName` TEXT, `requestTemplate` TEXT, `roleContent` TEXT, `aiFirstSay` TEXT, `isHomeScene` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `durationSeconds` INTEGER NOT NULL, `userId` TEXT, `audioFilePath` TEXT, `conversationText` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the hash given to RoomOpenHelper, so later opens of this file find a matching
        // identity.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec6927f2ded601155367b035d39813fd')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only call_records is dropped; the callbacks then get onDestructiveMigration with the
        // same handle.
        db.execSQL("DROP TABLE IF EXISTS `call_records`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle and the invalidation tracker are set before any registered callback's onOpen
        // runs, so callbacks see a fully opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The TEXT columns are nullable, as CallRecordDaoImpl binds and reads them.
        final HashMap<String, TableInfo.Column> _columnsCallRecords = new HashMap<String, TableInfo.Column>(12);
        // Arguments are name, type, not-null, primary-key position and default; id is the only key
        // column, at position 1, while 0 marks a column outside the key.
        _columnsCallRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("soundName", new TableInfo.Column("soundName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("requestTemplate", new TableInfo.Column("requestTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("roleContent", new TableInfo.Column("roleContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("aiFirstSay", new TableInfo.Column("aiFirstSay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("isHomeScene", new TableInfo.Column("isHomeScene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("durationSeconds", new TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("audioFilePath", new TableInfo.Column("audioFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecords.put("conversationText", new TableInfo.Column("conversationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallRecords = new TableInfo("call_records", _columnsCallRecords, _foreignKeysCallRecords, _indicesCallRecords);
        final TableInfo _existingCallRecords = TableInfo.read(db, "call_records");
        // TableInfo equality compares columns, foreign keys and indices; a file whose table lacks
        // conversationText reads back eleven columns, fails here, and the message prints both
        // sides.
        if (!_infoCallRecords.equals(_existingCallRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "call_records(app.db.CallRecord).\n"
                  + " Expected:\n" + _infoCallRecords + "\n"
                  + " Found:\n" + _existingCallRecords);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec6927f2ded601155367b035d39813fd", "ec6927f2ded601155367b035d39813fd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only writes to call_records notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "call_records");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `call_records`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs in finally, after a failed delete too: in write-ahead-log mode the FULL
      // checkpoint moves logged pages into the main file, and VACUUM is skipped while an outer
      // transaction is still open, since SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * One CallRecordDaoImpl per database, made on first use.
   */
  @Override
  public CallRecordDao recordDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second check under the
    // lock stops two threads that both saw null from each making a DAO.
    if (_callRecordDao != null) {
      return _callRecordDao;
    } else {
      synchronized(this) {
        if(_callRecordDao == null) {
          _callRecordDao = new CallRecordDaoImpl(this);
        }
        return _callRecordDao;
      }
    }
  }
}
