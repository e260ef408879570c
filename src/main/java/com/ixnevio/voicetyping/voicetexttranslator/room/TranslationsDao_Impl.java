/*
 * Stores conversation entries in the translations table through one RoomDatabase. The constructor
 * builds an insertion adapter, an update adapter keyed by id and two reusable statements keyed by
 * date, and the methods below share them all. Blocking writes wrap one statement in a transaction
 * that commits only if it completes. Blocking reads map at most the first matching row.
 * removeAllBookMarkItem runs its batch update as a suspending call, and getAllTranslations returns
 * a Flow that reruns its query whenever the translations table changes. Deletes, bookmark changes
 * and existence checks all find rows by date.
 */
package com.ixnevio.voicetyping.voicetexttranslator.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationsDao_Impl implements TranslationsDao {
  private final RoomDatabase __db;

  // Writes all ten columns. OR ABORT makes a constraint conflict throw and roll back the
  // surrounding transaction.
  private final EntityInsertionAdapter<ConversationModel> __insertionAdapterOfConversationModel;

  // Rewrites every column of the row whose id equals the model's id. It is used for batch updates.
  private final EntityDeletionOrUpdateAdapter<ConversationModel> __updateAdapterOfConversationModel;

  // Shared DELETE by date; it must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTranslation;

  // Shared bookmark toggle by date. UPDATE TRANSLATIONS still reaches the translations table
  // because SQLite table names are case-insensitive.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookMarkItem;

  public TranslationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationModel = new EntityInsertionAdapter<ConversationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL for an id of 0 rather than storing 0; a nonzero id such as 12
        // is stored as 12.
        return "INSERT OR ABORT INTO `translations` (`inputLanguage`,`inputLanguageCode`,`inputText`,`outputLanguage`,`outputLanguageCode`,`outputText`,`date`,`viewType`,`isBookMark`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationModel value) {
        if (value.getInputLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInputLanguage());
        }
        if (value.getInputLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputLanguageCode());
        }
        if (value.getInputText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputText());
        }
        if (value.getOutputLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutputLanguage());
        }
        if (value.getOutputLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutputLanguageCode());
        }
        if (value.getOutputText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutputText());
        }
        // date is read back with getLong and viewType with getInt, so values written here must fit
        // those reads.
        stmt.bindLong(7, value.getDate());
        stmt.bindLong(8, value.getViewType());
        // Stored as 1 or 0 because SQLite has no boolean column type.
        final int _tmp;
        _tmp = value.isBookMark() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getId());
      }
    };
    this.__updateAdapterOfConversationModel = new EntityDeletionOrUpdateAdapter<ConversationModel>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched. Binding the same value to the last two slots keeps the key
        // as it was while every other column is overwritten.
        return "UPDATE OR ABORT `translations` SET `inputLanguage` = ?,`inputLanguageCode` = ?,`inputText` = ?,`outputLanguage` = ?,`outputLanguageCode` = ?,`outputText` = ?,`date` = ?,`viewType` = ?,`isBookMark` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationModel value) {
        if (value.getInputLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInputLanguage());
        }
        if (value.getInputLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputLanguageCode());
        }
        if (value.getInputText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputText());
        }
        if (value.getOutputLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutputLanguage());
        }
        if (value.getOutputLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutputLanguageCode());
        }
        if (value.getOutputText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutputText());
        }
        stmt.bindLong(7, value.getDate());
        stmt.bindLong(8, value.getViewType());
        final int _tmp;
        _tmp = value.isBookMark() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getId());
        // Slot 11 feeds the WHERE clause; a model whose id matches no row updates nothing, without
        // error.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTranslation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with this exact date, so entries that share a timestamp are removed
        // together.
        final String _query = "DELETE from translations where date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookMarkItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TRANSLATIONS SET isBookMark = ? WHERE date = ?";
        return _query;
      }
    };
  }

  // Empty list: no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertTranslation(final ConversationModel conversationModel) {
    // A failing insert throws before setTransactionSuccessful, so endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationModel.insert(conversationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookMarkItem(final boolean isBookMark, final long date) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and released in finally even when the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMarkItem.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, the same encoding the insertion adapter uses.
    _tmp = isBookMark ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Every row with this date changes; zero matches is not an error.
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookMarkItem.release(_stmt);
    }
  }

  // Returns true only when the first row with this date has a nonzero isBookMark; no matching row
  // yields false.
  @Override
  public boolean isBookMarkItem(final long date) {
    final String _sql = "SELECT isBookMark FROM translations WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTranslation(final long date) {
    __db.assertNotSuspendingTransaction();
    // Binds the date, then executes inside its own transaction; the statement is released only
    // after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTranslation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTranslation.release(_stmt);
    }
  }

  // Returns the first row with this date as a ConversationModel, or null when none exists, so
  // callers must handle null.
  @Override
  public ConversationModel checkIfItemExists(final long date) {
    final String _sql = "SELECT * FROM translations WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once; a missing column throws.
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
      final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
      final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ConversationModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpInputLanguage;
        // Each text column maps SQL NULL to a Java null rather than to an empty string.
        if (_cursor.isNull(_cursorIndexOfInputLanguage)) {
          _tmpInputLanguage = null;
        } else {
          _tmpInputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        }
        final String _tmpInputLanguageCode;
        if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
          _tmpInputLanguageCode = null;
        } else {
          _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
        }
        final String _tmpInputText;
        if (_cursor.isNull(_cursorIndexOfInputText)) {
          _tmpInputText = null;
        } else {
          _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
        }
        final String _tmpOutputLanguage;
        if (_cursor.isNull(_cursorIndexOfOutputLanguage)) {
          _tmpOutputLanguage = null;
        } else {
          _tmpOutputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        }
        final String _tmpOutputLanguageCode;
        if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
          _tmpOutputLanguageCode = null;
        } else {
          _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
        }
        final String _tmpOutputText;
        if (_cursor.isNull(_cursorIndexOfOutputText)) {
          _tmpOutputText = null;
        } else {
          _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        final boolean _tmpIsBookMark;
        final int _tmp;
        // Any nonzero stored flag maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
        _tmpIsBookMark = _tmp != 0;
        _result = new ConversationModel(_tmpInputLanguage,_tmpInputLanguageCode,_tmpInputText,_tmpOutputLanguage,_tmpOutputLanguageCode,_tmpOutputText,_tmpDate,_tmpViewType,_tmpIsBookMark);
        // The id is read as an int and set after construction, because the constructor call takes
        // nine values and no id.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Performs updates, not deletes: each given model's row, found by id, takes the model's current
  // field values. CoroutinesRoom.execute runs the work as a suspending call with its
  // in-transaction flag set to true, and the explicit transaction makes all rows change or none.
  // Unit is delivered through the continuation.
  @Override
  public Object removeAllBookMarkItem(final List<ConversationModel> models,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per model; an empty list changes nothing and still commits.
          __updateAdapterOfConversationModel.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits the full table as a list, and emits again after any write to translations, because that
  // table name is passed as the observed set.
  @Override
  public Flow<List<ConversationModel>> getAllTranslations() {
    final String _sql = "SELECT * from translations";
    // The query is acquired once and reused by every rerun of the callable, so it is not released
    // after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"translations"}, new Callable<List<ConversationModel>>() {
      @Override
      public List<ConversationModel> call() throws Exception {
        // The read runs without a wrapping transaction (false). The cursor is closed after each
        // run, while the statement stays alive for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
          final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
          final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
          final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
          final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
          final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty table gives an empty list. Rows come in SQLite's default order because the
          // query has no ORDER BY.
          final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationModel _item;
            final String _tmpInputLanguage;
            if (_cursor.isNull(_cursorIndexOfInputLanguage)) {
              _tmpInputLanguage = null;
            } else {
              _tmpInputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
            }
            final String _tmpInputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null;
            } else {
              _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
            }
            final String _tmpInputText;
            if (_cursor.isNull(_cursorIndexOfInputText)) {
              _tmpInputText = null;
            } else {
              _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
            }
            final String _tmpOutputLanguage;
            if (_cursor.isNull(_cursorIndexOfOutputLanguage)) {
              _tmpOutputLanguage = null;
            } else {
              _tmpOutputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
            }
            final String _tmpOutputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
              _tmpOutputLanguageCode = null;
            } else {
              _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
            }
            final String _tmpOutputText;
            if (_cursor.isNull(_cursorIndexOfOutputText)) {
              _tmpOutputText = null;
            } else {
              _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final boolean _tmpIsBookMark;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBookMark);
            _tmpIsBookMark = _tmp != 0;
            // Built from the nine column values, then given its id, in the same way as the
            // single-row read.
            _item = new ConversationModel(_tmpInputLanguage,_tmpInputLanguageCode,_tmpInputText,_tmpOutputLanguage,_tmpOutputLanguageCode,_tmpOutputText,_tmpDate,_tmpViewType,_tmpIsBookMark);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when the callable itself is reclaimed by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
