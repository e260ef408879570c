/*
 * Reads and writes rows of the Download table on one RoomDatabase. The constructor builds an
 * insertion adapter and one reusable UPDATE statement once, and every call shares them. Writes run
 * inside their own transaction, which commits only if the statement completes. Reads open a
 * cursor, map the rows into DownloadLanguageModel objects or single values, and always close the
 * cursor and release the query. Each method first asserts that it is not running inside a
 * suspending transaction.
 */
package com.ixnevio.voicetyping.voicetexttranslator.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  // Binds the four columns in the order its INSERT lists them. OR ABORT makes a conflicting row
  // throw, which rolls back the enclosing transaction.
  private final EntityInsertionAdapter<DownloadLanguageModel> __insertionAdapterOfDownloadLanguageModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadModel;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadLanguageModel = new EntityInsertionAdapter<DownloadLanguageModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so a model still holding 0 does not
        // store a literal 0 key; a nonzero id such as 5 is stored as 5.
        return "INSERT OR ABORT INTO `Download` (`languageName`,`languageCode`,`isDownload`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadLanguageModel value) {
        if (value.getLanguageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguageName());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isDownload() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDownloadModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by name, so every row with that languageName is updated, and none if the name is
        // absent.
        final String _query = "UPDATE Download SET isDownload = ? WHERE languageName = ?";
        return _query;
      }
    };
  }

  // Empty list: none of these columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAllDownloadModel(final DownloadLanguageModel downloadLanguageModel) {
    // The insert commits only when the adapter returns; an exception skips
    // setTransactionSuccessful, so endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadLanguageModel.insert(downloadLanguageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloadModel(final boolean status, final String languageName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in the finally block so later calls can acquire it
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadModel.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null name binds NULL, and since NULL = NULL is never true in SQL, no row is updated.
    if (languageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadModel.release(_stmt);
    }
  }

  @Override
  public List<DownloadLanguageModel> getAllDownloadModel() {
    final String _sql = "Select * from Download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop; a missing column throws instead
      // of reading the wrong data.
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<DownloadLanguageModel> _result = new ArrayList<DownloadLanguageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadLanguageModel _item;
        final String _tmpLanguageName;
        if (_cursor.isNull(_cursorIndexOfLanguageName)) {
          _tmpLanguageName = null;
        } else {
          _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        }
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        // Any nonzero stored value reads back as true.
        _tmpIsDownload = _tmp != 0;
        _item = new DownloadLanguageModel(_tmpLanguageName,_tmpLanguageCode,_tmpIsDownload);
        // The id is read as an int and set after construction, because the constructor call takes
        // only name, code and flag.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row; the zero fallback only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the isDownload flag of the first row matching languageName, or false when no row
  // matches. A null name binds NULL, so it also yields false.
  @Override
  public boolean checkDownloadModel(final String languageName) {
    final String _sql = "SELECT isDownload FROM download WHERE languageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (languageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageName);
    }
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
}
