/*
 * Room's concrete implementation of AppDatabase: it creates, checks and clears the translations
 * and Download tables and hands out their DAOs. createOpenHelper wires a RoomOpenHelper delegate
 * that creates the tables on first open and validates the on-disk schema against the entity
 * definitions. The delegate also routes open, create and destructive-migration events to
 * registered callbacks. createInvalidationTracker registers both tables so observers learn of
 * changes. Each DAO getter creates its DAO once under a lock and caches it in a volatile field.
 */
package com.ixnevio.voicetyping.voicetexttranslator.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the unlocked read in getTranslationDao sees a DAO published by another thread.
  private volatile TranslationsDao _translationsDao;

  private volatile DownloadDao _downloadDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate version 1 must match the @Database version. The two hash strings passed after
    // the delegate are what Room compares against the value stored in room_master_table to detect
    // schema changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags mirror ConversationModel. String becomes TEXT; Long, Int
        // and Boolean become INTEGER; id is the autoincrement primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`inputLanguage` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `inputText` TEXT NOT NULL, `outputLanguage` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `outputText` TEXT NOT NULL, `date` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, `isBookMark` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`languageName` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `isDownload` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table keeps the identity hash in one row, which later opens read back
        // to detect a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db761a06128e6b2caba7e589af9849d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room falls back to a destructive migration. After the drops, each registered
        // callback's onDestructiveMigration is called.
        db.execSQL("DROP TABLE IF EXISTS `translations`");
        db.execSQL("DROP TABLE IF EXISTS `Download`");
        // mCallbacks is null when no callbacks were registered, hence the check before looping.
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
        // The handle is stored and the invalidation tracker set up before any user callback runs,
        // so onOpen callbacks can already query and observe.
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
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns for translations. In each Column, true means NOT NULL, and the integer
        // is the primary-key position: 1 for id, 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(10);
        _columnsTranslations.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("inputLanguageCode", new TableInfo.Column("inputLanguageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("inputText", new TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("outputLanguageCode", new TableInfo.Column("outputLanguageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("outputText", new TableInfo.Column("outputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        // Reads the actual table from SQLite. Any difference in columns, foreign keys or indices
        // fails validation with a message listing the expected and found definitions, for example
        // when the isBookMark column is absent.
        final TableInfo _existingTranslations = TableInfo.read(db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        // Same check for Download, with four expected columns and id again at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(4);
        _columnsDownload.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("Download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(db, "Download");
        if (!_infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "Download(com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Reached only when both tables match their entity definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8db761a06128e6b2caba7e589af9849d", "34a1d48ca8308dd4cb78fddf1e672f39");
    // The database file name comes from config.name, and the configured open-helper factory
    // decides which SQLite helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked for change notifications; there are no shadow tables or views, hence
    // the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translations","Download");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so if either throws before setTransactionSuccessful,
      // neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `Download`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when a delete throws. The full checkpoint moves write-ahead-log pages
      // into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is still
      // open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converter classes it requires, so Room can match them
    // against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TranslationsDao.class, TranslationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because the @Database declaration lists no auto-migrations;
    // getAutoMigrations below likewise returns an empty list.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public TranslationsDao getTranslationDao() {
    // Fast path without locking once the DAO exists.
    if (_translationsDao != null) {
      return _translationsDao;
    }
    // Locks on the database instance and rechecks, so concurrent first calls create only one
    // TranslationsDao_Impl.
    synchronized (this) {
      if (_translationsDao == null) {
        _translationsDao = new TranslationsDao_Impl(this);
      }
      return _translationsDao;
    }
  }

  @Override
  public DownloadDao getDownloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    }
    // Same double-checked creation as getTranslationDao, sharing the lock on this.
    synchronized (this) {
      if (_downloadDao == null) {
        _downloadDao = new DownloadDao_Impl(this);
      }
      return _downloadDao;
    }
  }
}
