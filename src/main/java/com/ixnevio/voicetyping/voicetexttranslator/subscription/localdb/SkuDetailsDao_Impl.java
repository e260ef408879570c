/*
 * Room's concrete SkuDetailsDao. Writes use one INSERT OR REPLACE adapter, and both insertOrUpdate
 * overloads run the parent class's merge logic inside a transaction so its read and write commit
 * together. Reads build SkuDetailsModel by column name, once through getById or repeatedly through
 * LiveData the invalidation tracker re-runs when sku_details changes.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkuDetailsDao_Impl extends SkuDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkuDetailsModel> __insertionAdapterOfSkuDetailsModel;

  public SkuDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds sku, canPurchase and price to the placeholders in order; canPurchase goes in as 1 or
    // 0, and read maps any non-zero value back to true.
    this.__insertionAdapterOfSkuDetailsModel = new EntityInsertionAdapter<SkuDetailsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sku_details` (`sku`,`canPurchase`,`price`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuDetailsModel value) {
        stmt.bindString(1, value.getSku());
        stmt.bindLong(2, value.getCanPurchase() ? 1 : 0);
        stmt.bindString(3, value.getPrice());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SkuDetailsModel skuDetailsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkuDetailsModel.insert(skuDetailsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final String sku, final boolean canPurchase) {
    // Android allows nested transactions, so the parent's getById and insert join this one and
    // nothing commits unless the whole merge completes.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(sku, canPurchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ProductDetails productDetails) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(productDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SkuDetailsModel>> getSubscriptionSkuDetails() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sku_details", 0);
    // The query re-runs whenever the tracker reports a change to sku_details and the LiveData
    // emits the new list; false means no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sku_details"}, false, new Callable<List<SkuDetailsModel>>() {
      @Override
      public List<SkuDetailsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SkuDetailsModel> _result = new ArrayList<SkuDetailsModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SkuDetailsModel getById(final String sku) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sku_details WHERE sku = ?", 1);
    _statement.bindString(1, sku);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // sku is the primary key, so at most one row matches; no match gives null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks columns up by name and throws if one of the three is missing from the cursor.
  private static SkuDetailsModel read(final Cursor _cursor) {
    return new SkuDetailsModel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sku")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "price")));
  }
}
