/*
 * Keeps the qrcode table in step with ScanResult objects. Suspend-style writers insert, update and
 * delete rows, and LiveData readers list them highest id first, either unfiltered or filtered by
 * type, by text in raw and note, or by both. Each writer takes a shared compiled statement, binds
 * it, runs it inside a begin, success and end transaction on __db, and hands it back with
 * release(). Each reader builds and binds a RoomSQLiteQuery once per call, then gives the
 * invalidation tracker a Callable that reruns it and maps every row through the same 29-column
 * loop. Because all of them use the one database passed to the constructor, a finished write makes
 * every active reader run again.
 */
package app.qrcode;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.camera.util.CameraStateNames;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.HistoryDao;
import model.ScanResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `qrcode` table. Every write runs in a lambda passed to CoroutinesRoom.execute
 * with __db. Every read returns LiveData built by __db's invalidation tracker for "qrcode". Each row
 * maps one-to-one onto a ScanResult with 29 columns.
 */
public final class QrCodeDao implements HistoryDao {
  /**
   * The one database that all statements, transactions, queries and invalidation trackers here go
   * through; the constructor builds the four statement helpers below against this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement that insert and insertAll acquire, bind with a whole
   * ScanResult and release; its bind sets all 29 columns on every call.
   */
  public final QrCodeInsertAdapter __insertAdapterOfScanResult;

  /**
   * Holds the UPDATE OR ABORT statement for update, bound with 30 arguments: the 29 column values,
   * then the id again for the WHERE clause.
   */
  public final QrCodeUpdateAdapter __updateAdapterOfScanResult;

  /**
   * Shared statement for delete, with a single placeholder for the id at index 1.
   */
  public final DeleteByIdQuery __deleteByIdQuery;

  /**
   * Shared statement for deleteAll; it has no placeholders, so acquiring and running it is all
   * that is needed.
   */
  public final DeleteAllQuery __deleteAllQuery;

  /**
   * Each helper is created once here and kept for the DAO's lifetime, so every later write goes
   * through the same helper instead of building one per call; all four share __db, the database
   * whose invalidation tracker the readers use.
   */
  public QrCodeDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfScanResult = new QrCodeInsertAdapter(__db);
    this.__updateAdapterOfScanResult = new QrCodeUpdateAdapter(__db);
    this.__deleteByIdQuery = new DeleteByIdQuery(__db);
    this.__deleteAllQuery = new DeleteAllQuery(__db);
  }

  // Updates the stored row that has the item's id.
  @Override
  public Object update(final ScanResult item, final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom.execute that the callable writes and belongs on Room's
    // transaction path. The Object return is the Kotlin suspend form: the Unit the callable
    // returns, or the exception it throws, reaches $completion once the work is done.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // Every write here keeps the same order: beginTransaction(), the write, setTransactionSuccessful(),
      // then endTransaction() in a finally. setTransactionSuccessful() is reached only when nothing
      // before it threw, while endTransaction() runs on both paths.
      __db.beginTransaction();
      try {
        // acquire() sits inside the outer try, so if it or anything after it throws, the outer
        // finally still runs endTransaction() and the database is not left inside an open
        // transaction.
        final SupportSQLiteStatement _stmt = __updateAdapterOfScanResult.acquire();
        try {
          // The adapter fills indexes 1 to 30, the last being item.id for WHERE id = ?; with a
          // null item.id that index gets NULL, id = NULL is never true, and the update touches no
          // row.
          __updateAdapterOfScanResult.bind(_stmt, item);
          // The changed-row count is discarded, so an id with no stored row ends as a silent
          // no-op. A constraint clash under UPDATE OR ABORT throws here instead, which skips
          // setTransactionSuccessful(), so the transaction is rolled back at endTransaction().
          _stmt.executeUpdateDelete();
        } finally {
          // Handing the statement back to release() sits in its own finally. It happens even when
          // binding or execution throws, and always before endTransaction().
          __updateAdapterOfScanResult.release(_stmt);
        }
        __db.setTransactionSuccessful();
        // Returning Unit is the only normal exit; by this point the statement is back with
        // release() and the transaction is marked successful, leaving only endTransaction() to
        // run.
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Writes a batch of ScanResults through one INSERT OR REPLACE statement inside a single
   * transaction, and completes with Unit without reporting row ids.
   */
  @Override
  public Object insertAll(final List<ScanResult> items,
      final Continuation<? super Unit> $completion) {
    // Because the whole loop sits inside one transaction, the batch is stored whole or not at all.
    // With three items where the second throws, the first item's row is rolled back too, since
    // endTransaction() then runs without setTransactionSuccessful(). A null list throws at the
    // loop, also inside the transaction.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // An empty list skips the loop but still runs beginTransaction(), setTransactionSuccessful() and endTransaction().
      __db.beginTransaction();
      try {
        // One statement serves every item. The insert adapter binds all 29 placeholders each
        // time, so no value from one item carries over to the next.
        final SupportSQLiteStatement _stmt = __insertAdapterOfScanResult.acquire();
        try {
          // Items are written in list order, so if two of them clash on a unique key, INSERT OR
          // REPLACE leaves the later one as the stored row.
          for (ScanResult _item : items) {
            __insertAdapterOfScanResult.bind(_stmt, _item);
            // Each item runs through INSERT OR REPLACE, and the value executeInsert() returns is dropped
            // here, unlike in insert. If any item throws, setTransactionSuccessful() is skipped for the whole
            // batch.
            _stmt.executeInsert();
          }
        } finally {
          __insertAdapterOfScanResult.release(_stmt);
        }
        // Reached only once every item has been inserted and the statement has been handed back
        // through release().
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Writes one ScanResult through INSERT OR REPLACE and completes with the Long that
   * executeInsert() returned for it.
   */
  @Override
  public Object insert(final ScanResult item,
      final Continuation<? super Long> $completion) {
    // Follows the same order as insertAll (begin, bind, run, release, success, end), but for a
    // single item, and keeps a Long result for the caller.
    return CoroutinesRoom.execute(__db, true, (Callable<Long>) () -> {
      __db.beginTransaction();
      try {
        final SupportSQLiteStatement _stmt = __insertAdapterOfScanResult.acquire();
        // Declared outside the inner try so that it is still in scope after the finally has
        // released the statement; every path that reaches the return has assigned it, because a
        // throw from bind or executeInsert skips the return.
        long _result;
        try {
          __insertAdapterOfScanResult.bind(_stmt, item);
          // The result is whatever executeInsert() yields for this single statement, boxed to Long on return.
          _result = _stmt.executeInsert();
        } finally {
          __insertAdapterOfScanResult.release(_stmt);
        }
        __db.setTransactionSuccessful();
        // The primitive long is boxed to Long here, after setTransactionSuccessful(), so a value
        // is returned only when both bind and executeInsert completed.
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Deletes the row whose id equals the argument, in its own transaction, and completes with Unit
   * whether or not such a row existed.
   */
  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    // The int id is the only input, so there is no object to cast or null-check: any int,
    // including 0 or a negative value, is bound, and if no row has it nothing is deleted.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // Unlike the inserts, this statement is obtained and bound before beginTransaction(), and it goes back to
      // release() only after endTransaction().
      final SupportSQLiteStatement _stmt = __deleteByIdQuery.acquire();
      int _argIndex = 1;
      // bindLong takes a long, so the int id is widened; index 1 is the only placeholder in the
      // delete statement.
      _stmt.bindLong(_argIndex, id);
      __db.beginTransaction();
      try {
        // The deleted-row count is not read, so a caller cannot tell whether the id existed;
        // either way the transaction is marked successful next.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        // Placed in the same finally as endTransaction() and after it, so the statement goes back
        // to release() whether the delete succeeded or threw.
        __deleteByIdQuery.release(_stmt);
      }
    }, $completion);
  }

  /**
   * Lists every stored row, highest id first, as LiveData that is recomputed whenever qrcode
   * changes.
   */
  @Override
  public LiveData<List<ScanResult>> observeAll() {
    // ORDER BY id DESC puts higher ids first, so ids 3, 7 and 5 come back as 7, 5, 3; with no
    // WHERE clause, every row of the table is read on each run.
    final String _sql = "SELECT * FROM qrcode ORDER BY id DESC";
    // The argument count of 0 matches the SQL, which has no placeholders, so nothing is bound
    // before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // _statement is created once per observeAll call and reused by every run of call(). It reaches
    // release() only from finalize, never after an individual query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"qrcode"}, false, new Callable<List<ScanResult>>() {
      // call() is the work the LiveData repeats: it runs when the data is first needed, and again
      // each time the invalidation tracker reports a write to qrcode, building a new list from a
      // fresh cursor every time. The false passed to createLiveData means these runs are not
      // wrapped in a transaction.
      @Override
      public List<ScanResult> call() throws Exception {
        // __db.query runs the same _statement on every call, and the finally closes the cursor it
        // returns whatever happens while mapping.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are found by name once per call, before the row loop, and each lookup
          // throws if the result lacks that column, so all 29 names must match the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEmailSubj = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // getCount() sizes the list to the number of rows, so 12 rows give an ArrayList with
          // room for 12; an empty table gives an empty list, never null.
          final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext() visits one row in ORDER
          // BY order, and the list keeps that order.
          while (_cursor.moveToNext()) {
            final ScanResult _item;
            // Every nullable column is tested with isNull before it is read, so a SQL NULL becomes
            // a Java null rather than whatever the typed getter returns for NULL.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpRaw;
            if (_cursor.isNull(_cursorIndexOfRaw)) {
              _tmpRaw = null;
            } else {
              _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final String _tmpWifiSsid;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmpWifiSsid = null;
            } else {
              _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final String _tmpWifiPass;
            if (_cursor.isNull(_cursorIndexOfWifiPass)) {
              _tmpWifiPass = null;
            } else {
              _tmpWifiPass = _cursor.getString(_cursorIndexOfWifiPass);
            }
            final String _tmpWifiEncrypt;
            if (_cursor.isNull(_cursorIndexOfWifiEncrypt)) {
              _tmpWifiEncrypt = null;
            } else {
              _tmpWifiEncrypt = _cursor.getString(_cursorIndexOfWifiEncrypt);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEmailSubj;
            if (_cursor.isNull(_cursorIndexOfEmailSubj)) {
              _tmpEmailSubj = null;
            } else {
              _tmpEmailSubj = _cursor.getString(_cursorIndexOfEmailSubj);
            }
            // Coordinates are read with getDouble and boxed, so a missing longitude or latitude
            // stays null rather than becoming a number.
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final String _tmpEventSummary;
            if (_cursor.isNull(_cursorIndexOfEventSummary)) {
              _tmpEventSummary = null;
            } else {
              _tmpEventSummary = _cursor.getString(_cursorIndexOfEventSummary);
            }
            final String _tmpEventDesc;
            if (_cursor.isNull(_cursorIndexOfEventDesc)) {
              _tmpEventDesc = null;
            } else {
              _tmpEventDesc = _cursor.getString(_cursorIndexOfEventDesc);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            // Dates are stored as millisecond longs: the long is read into a nullable Long first,
            // and only a non-null one becomes a Date, so a stored 1500 gives a Date whose
            // getTime() is 1500.
            final Date _tmpEventStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEventStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            }
            if (_tmp == null) {
              _tmpEventStart = null;
            } else {
              _tmpEventStart = new Date(_tmp);
            }
            final Date _tmpEventEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEventEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            }
            if (_tmp_1 == null) {
              _tmpEventEnd = null;
            } else {
              _tmpEventEnd = new Date(_tmp_1);
            }
            final String _tmpContactNamePrefix;
            if (_cursor.isNull(_cursorIndexOfContactNamePrefix)) {
              _tmpContactNamePrefix = null;
            } else {
              _tmpContactNamePrefix = _cursor.getString(_cursorIndexOfContactNamePrefix);
            }
            final String _tmpContactFirstName;
            if (_cursor.isNull(_cursorIndexOfContactFirstName)) {
              _tmpContactFirstName = null;
            } else {
              _tmpContactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
            }
            final String _tmpContactLastName;
            if (_cursor.isNull(_cursorIndexOfContactLastName)) {
              _tmpContactLastName = null;
            } else {
              _tmpContactLastName = _cursor.getString(_cursorIndexOfContactLastName);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContactAddress;
            if (_cursor.isNull(_cursorIndexOfContactAddress)) {
              _tmpContactAddress = null;
            } else {
              _tmpContactAddress = _cursor.getString(_cursorIndexOfContactAddress);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContactWebsite;
            if (_cursor.isNull(_cursorIndexOfContactWebsite)) {
              _tmpContactWebsite = null;
            } else {
              _tmpContactWebsite = _cursor.getString(_cursorIndexOfContactWebsite);
            }
            final String _tmpContactTitle;
            if (_cursor.isNull(_cursorIndexOfContactTitle)) {
              _tmpContactTitle = null;
            } else {
              _tmpContactTitle = _cursor.getString(_cursorIndexOfContactTitle);
            }
            final String _tmpContactOrganization;
            if (_cursor.isNull(_cursorIndexOfContactOrganization)) {
              _tmpContactOrganization = null;
            } else {
              _tmpContactOrganization = _cursor.getString(_cursorIndexOfContactOrganization);
            }
            // favorite is the only column read without an isNull test, straight into a primitive:
            // 0 gives false, and any other integer, such as 1 or 2, gives true.
            final boolean _tmpFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt goes through the same nullable-long-to-Date step, so a row saved with a
            // null createdAt comes back with a null one.
            if (_tmp_3 == null) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = new Date(_tmp_3);
            }
            // The arguments follow the ScanResult constructor's order, which matches the insert
            // adapter's column list. Swapping two arguments of the same type, such as two Strings,
            // would still compile, so the order has to be kept by hand.
            _item = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item);
          }
          // The finished list is returned while the cursor is still open, and the finally closes
          // the cursor right after.
          return _result;
        } finally {
          // Closing here releases the cursor on every path, including a throw from a column lookup
          // or from building a ScanResult.
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims this Callable, so the statement
      // stays held for as long as the LiveData keeps the Callable reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the rows whose type equals one of the given strings, highest id first, as LiveData; the
   * filter is set when this method is called and does not change afterwards.
   */
  @Override
  public LiveData<List<ScanResult>> observeByTypes(final String[] types) {
    // The IN list is sized to the array, so the SQL text changes with types.length: two types give
    // SELECT * FROM qrcode WHERE type IN (?,?) ORDER BY id DESC.
    StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM qrcode WHERE type IN (");
    // A null types array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = types.length;
    // An empty array appends no placeholders and leaves IN (), which SQLite accepts and treats as
    // matching no row, so the LiveData then always yields an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    // No argument comes before the IN list, so the count is just the number of types; it has to
    // equal the number of placeholders appended above, since the loop below binds indexes 1
    // through _argCount.
    final int _argCount = 0 + _inputSize;
    // The statement is acquired and bound here, once, on the calling thread, and is then shared by
    // every run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes are 1-based, so the first type goes to index 1 and the last to index
    // types.length.
    int _argIndex = 1;
    // Elements are read once, here, so changing the array later does not change this query. A null
    // element goes through bindNull() instead of bindString(). In SQL, `type IN (...)` is never true for a row
    // whose type is NULL, whatever is bound.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only qrcode is watched, so any write to that table reruns the query, even one that touches
    // no row of the requested types; the list is then rebuilt with the same content.
    return __db.getInvalidationTracker().createLiveData(new String[] {"qrcode"}, false, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        // Each run reuses the arguments bound above, so every value this LiveData emits is
        // filtered by the same types.
        final Cursor _cursor = __db.query(_statement);
        try {
          // The column lookups and row mapping from here on repeat observeAll's line for line, so
          // a change to the qrcode columns has to be made in all four readers and in both
          // adapters.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEmailSubj = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Capacity again comes from the row count, here that of the filtered result, so the list
          // does not have to grow while rows are added.
          final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanResult _item_1;
            final Integer _tmpId;
            // The id is read with getInt and boxed into an Integer, matching the nullable id that
            // ScanResult takes as its first argument.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpRaw;
            if (_cursor.isNull(_cursorIndexOfRaw)) {
              _tmpRaw = null;
            } else {
              _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final String _tmpWifiSsid;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmpWifiSsid = null;
            } else {
              _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final String _tmpWifiPass;
            if (_cursor.isNull(_cursorIndexOfWifiPass)) {
              _tmpWifiPass = null;
            } else {
              _tmpWifiPass = _cursor.getString(_cursorIndexOfWifiPass);
            }
            final String _tmpWifiEncrypt;
            if (_cursor.isNull(_cursorIndexOfWifiEncrypt)) {
              _tmpWifiEncrypt = null;
            } else {
              _tmpWifiEncrypt = _cursor.getString(_cursorIndexOfWifiEncrypt);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEmailSubj;
            if (_cursor.isNull(_cursorIndexOfEmailSubj)) {
              _tmpEmailSubj = null;
            } else {
              _tmpEmailSubj = _cursor.getString(_cursorIndexOfEmailSubj);
            }
            // Each coordinate is tested on its own, so a row with a longitude but no latitude
            // reaches ScanResult with exactly that pair.
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final String _tmpEventSummary;
            if (_cursor.isNull(_cursorIndexOfEventSummary)) {
              _tmpEventSummary = null;
            } else {
              _tmpEventSummary = _cursor.getString(_cursorIndexOfEventSummary);
            }
            final String _tmpEventDesc;
            if (_cursor.isNull(_cursorIndexOfEventDesc)) {
              _tmpEventDesc = null;
            } else {
              _tmpEventDesc = _cursor.getString(_cursorIndexOfEventDesc);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            // A stored 0 is not NULL, so it yields a Date with getTime() 0 rather than null; only
            // a SQL NULL gives a null eventStart.
            final Date _tmpEventStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEventStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            }
            if (_tmp == null) {
              _tmpEventStart = null;
            } else {
              // new Date(_tmp) unboxes the Long, so it is reached only in the branch where _tmp is
              // not null.
              _tmpEventStart = new Date(_tmp);
            }
            final Date _tmpEventEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEventEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            }
            if (_tmp_1 == null) {
              _tmpEventEnd = null;
            } else {
              _tmpEventEnd = new Date(_tmp_1);
            }
            final String _tmpContactNamePrefix;
            if (_cursor.isNull(_cursorIndexOfContactNamePrefix)) {
              _tmpContactNamePrefix = null;
            } else {
              _tmpContactNamePrefix = _cursor.getString(_cursorIndexOfContactNamePrefix);
            }
            final String _tmpContactFirstName;
            if (_cursor.isNull(_cursorIndexOfContactFirstName)) {
              _tmpContactFirstName = null;
            } else {
              _tmpContactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
            }
            final String _tmpContactLastName;
            if (_cursor.isNull(_cursorIndexOfContactLastName)) {
              _tmpContactLastName = null;
            } else {
              _tmpContactLastName = _cursor.getString(_cursorIndexOfContactLastName);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContactAddress;
            if (_cursor.isNull(_cursorIndexOfContactAddress)) {
              _tmpContactAddress = null;
            } else {
              _tmpContactAddress = _cursor.getString(_cursorIndexOfContactAddress);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContactWebsite;
            if (_cursor.isNull(_cursorIndexOfContactWebsite)) {
              _tmpContactWebsite = null;
            } else {
              _tmpContactWebsite = _cursor.getString(_cursorIndexOfContactWebsite);
            }
            final String _tmpContactTitle;
            if (_cursor.isNull(_cursorIndexOfContactTitle)) {
              _tmpContactTitle = null;
            } else {
              _tmpContactTitle = _cursor.getString(_cursorIndexOfContactTitle);
            }
            final String _tmpContactOrganization;
            if (_cursor.isNull(_cursorIndexOfContactOrganization)) {
              _tmpContactOrganization = null;
            } else {
              _tmpContactOrganization = _cursor.getString(_cursorIndexOfContactOrganization);
            }
            // A boolean has no null state, so unlike the other columns, favorite has no null
            // branch and is read as an integer flag.
            final boolean _tmpFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_tmp_3 == null) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = new Date(_tmp_3);
            }
            // One ScanResult is built per row, and because rows arrive in cursor order, the list
            // holds the highest id first.
            _item_1 = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed on every path, so an exception in the mapping above does not leave the cursor
          // open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in observeAll, the shared statement is passed to release() only here.
        _statement.release();
      }
    });
  }

  /**
   * Lists the rows whose raw or note contains the given text, highest id first, as LiveData; the
   * search text is set at this call.
   */
  @Override
  public LiveData<List<ScanResult>> searchByText(final String query) {
    // Each ? is wrapped in % on both sides, so the text matches anywhere in raw or note: the query
    // abc gives %abc%, which matches a raw of xabcx. A % or _ inside the query keeps its LIKE
    // wildcard meaning, since nothing is escaped, and SQLite's LIKE ignores case for ASCII letters
    // by default.
    final String _sql = "SELECT * FROM qrcode WHERE raw LIKE '%' ||? || '%' OR note LIKE '%' ||? || '%' ORDER BY id DESC";
    // Two arguments, one for each placeholder, even though both receive the same text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is the placeholder in the raw LIKE pattern.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    // Index 2 feeds the note pattern with the same text, so a row matches if either column
    // contains it; a row whose raw and note are both NULL never matches.
    _statement.bindString(_argIndex, query);
    // As in the other readers, only qrcode is watched, so new rows that contain the text appear on
    // the next rerun without calling searchByText again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"qrcode"}, false, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        // Every run searches for the text bound above; a different search needs a new call, which
        // gives a separate LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEmailSubj = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // A row that matches in both raw and note still appears only once, because the two tests
          // are joined by OR inside one WHERE.
          final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanResult _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpRaw;
            if (_cursor.isNull(_cursorIndexOfRaw)) {
              _tmpRaw = null;
            } else {
              _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final String _tmpWifiSsid;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmpWifiSsid = null;
            } else {
              _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final String _tmpWifiPass;
            if (_cursor.isNull(_cursorIndexOfWifiPass)) {
              _tmpWifiPass = null;
            } else {
              _tmpWifiPass = _cursor.getString(_cursorIndexOfWifiPass);
            }
            final String _tmpWifiEncrypt;
            if (_cursor.isNull(_cursorIndexOfWifiEncrypt)) {
              _tmpWifiEncrypt = null;
            } else {
              _tmpWifiEncrypt = _cursor.getString(_cursorIndexOfWifiEncrypt);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEmailSubj;
            if (_cursor.isNull(_cursorIndexOfEmailSubj)) {
              _tmpEmailSubj = null;
            } else {
              _tmpEmailSubj = _cursor.getString(_cursorIndexOfEmailSubj);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final String _tmpEventSummary;
            if (_cursor.isNull(_cursorIndexOfEventSummary)) {
              _tmpEventSummary = null;
            } else {
              _tmpEventSummary = _cursor.getString(_cursorIndexOfEventSummary);
            }
            final String _tmpEventDesc;
            if (_cursor.isNull(_cursorIndexOfEventDesc)) {
              _tmpEventDesc = null;
            } else {
              _tmpEventDesc = _cursor.getString(_cursorIndexOfEventDesc);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            final Date _tmpEventStart;
            final Long _tmp;
            // eventEnd below is read separately from eventStart, so a row may carry one date
            // without the other.
            if (_cursor.isNull(_cursorIndexOfEventStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            }
            if (_tmp == null) {
              _tmpEventStart = null;
            } else {
              _tmpEventStart = new Date(_tmp);
            }
            final Date _tmpEventEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEventEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            }
            if (_tmp_1 == null) {
              _tmpEventEnd = null;
            } else {
              _tmpEventEnd = new Date(_tmp_1);
            }
            final String _tmpContactNamePrefix;
            if (_cursor.isNull(_cursorIndexOfContactNamePrefix)) {
              _tmpContactNamePrefix = null;
            } else {
              _tmpContactNamePrefix = _cursor.getString(_cursorIndexOfContactNamePrefix);
            }
            final String _tmpContactFirstName;
            if (_cursor.isNull(_cursorIndexOfContactFirstName)) {
              _tmpContactFirstName = null;
            } else {
              _tmpContactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
            }
            final String _tmpContactLastName;
            if (_cursor.isNull(_cursorIndexOfContactLastName)) {
              _tmpContactLastName = null;
            } else {
              _tmpContactLastName = _cursor.getString(_cursorIndexOfContactLastName);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContactAddress;
            if (_cursor.isNull(_cursorIndexOfContactAddress)) {
              _tmpContactAddress = null;
            } else {
              _tmpContactAddress = _cursor.getString(_cursorIndexOfContactAddress);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContactWebsite;
            if (_cursor.isNull(_cursorIndexOfContactWebsite)) {
              _tmpContactWebsite = null;
            } else {
              _tmpContactWebsite = _cursor.getString(_cursorIndexOfContactWebsite);
            }
            final String _tmpContactTitle;
            if (_cursor.isNull(_cursorIndexOfContactTitle)) {
              _tmpContactTitle = null;
            } else {
              _tmpContactTitle = _cursor.getString(_cursorIndexOfContactTitle);
            }
            final String _tmpContactOrganization;
            if (_cursor.isNull(_cursorIndexOfContactOrganization)) {
              _tmpContactOrganization = null;
            } else {
              _tmpContactOrganization = _cursor.getString(_cursorIndexOfContactOrganization);
            }
            final boolean _tmpFavorite;
            final int _tmp_2;
            // Any nonzero stored value reads as true, mirroring the adapters, which write 1 for
            // true and 0 for false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_tmp_3 == null) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = new Date(_tmp_3);
            }
            // The constructor call is the same in all four readers, so every ScanResult gets null
            // for each NULL column except favorite, which is always true or false.
            _item = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the list reaches the LiveData, whether or not mapping
          // succeeded.
          _cursor.close();
        }
      }

      // As with the other readers, release() here depends on the Callable being garbage-collected
      // once its LiveData is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the rows that contain the text in raw or note and also have one of the given types,
   * highest id first, as LiveData; both the text and the types are set at this call.
   */
  @Override
  public LiveData<List<ScanResult>> searchByTextAndTypes(final String query, final String[] types) {
    // The parentheses around the two LIKE tests matter: AND binds tighter than OR in SQL, so
    // without them a match in note would pass whatever its type. The two ? pieces come before the
    // IN list, which sets the bind order below.
    StringBuilder _stringBuilder = CameraStateNames.concatToBuilder("SELECT * FROM qrcode WHERE (raw LIKE '%' ||", "?", " || '%' OR note LIKE '%' ||", "?", " || '%') AND type IN (");
    // A null types array throws NullPointerException here, as in observeByTypes.
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    // There are two fixed arguments for the text plus one per type: the query abc with types {"x",
    // "y"} gives 4, with indexes 1 and 2 holding abc, and 3 and 4 holding x and y.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The text is bound first, matching the position of its two placeholders ahead of the IN list.
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    // Types start right after the two text arguments, so after the loop _argIndex equals _argCount
    // + 1.
    _argIndex = 3;
    // A null element goes through bindNull(), and as in observeByTypes, a row with a NULL type never
    // matches the IN list.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A row must pass both the text test and the type filter; an empty types array leaves IN (),
    // which matches nothing, so the LiveData then always yields an empty list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"qrcode"}, false, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        // Each rerun reuses the text and types bound above.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEmailSubj = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // As in the other readers, the list is presized from the row count and filled in cursor
          // order.
          final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanResult _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpRaw;
            if (_cursor.isNull(_cursorIndexOfRaw)) {
              _tmpRaw = null;
            } else {
              _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final String _tmpWifiSsid;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmpWifiSsid = null;
            } else {
              _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final String _tmpWifiPass;
            if (_cursor.isNull(_cursorIndexOfWifiPass)) {
              _tmpWifiPass = null;
            } else {
              _tmpWifiPass = _cursor.getString(_cursorIndexOfWifiPass);
            }
            final String _tmpWifiEncrypt;
            if (_cursor.isNull(_cursorIndexOfWifiEncrypt)) {
              _tmpWifiEncrypt = null;
            } else {
              _tmpWifiEncrypt = _cursor.getString(_cursorIndexOfWifiEncrypt);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEmailSubj;
            if (_cursor.isNull(_cursorIndexOfEmailSubj)) {
              _tmpEmailSubj = null;
            } else {
              _tmpEmailSubj = _cursor.getString(_cursorIndexOfEmailSubj);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final String _tmpEventSummary;
            if (_cursor.isNull(_cursorIndexOfEventSummary)) {
              _tmpEventSummary = null;
            } else {
              _tmpEventSummary = _cursor.getString(_cursorIndexOfEventSummary);
            }
            final String _tmpEventDesc;
            if (_cursor.isNull(_cursorIndexOfEventDesc)) {
              _tmpEventDesc = null;
            } else {
              _tmpEventDesc = _cursor.getString(_cursorIndexOfEventDesc);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            final Date _tmpEventStart;
            // This is the same two-step read as in the other readers: a nullable Long first, then
            // a Date only when the Long is not null.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEventStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEventStart);
            }
            if (_tmp == null) {
              _tmpEventStart = null;
            } else {
              _tmpEventStart = new Date(_tmp);
            }
            final Date _tmpEventEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEventEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEventEnd);
            }
            if (_tmp_1 == null) {
              _tmpEventEnd = null;
            } else {
              _tmpEventEnd = new Date(_tmp_1);
            }
            final String _tmpContactNamePrefix;
            if (_cursor.isNull(_cursorIndexOfContactNamePrefix)) {
              _tmpContactNamePrefix = null;
            } else {
              _tmpContactNamePrefix = _cursor.getString(_cursorIndexOfContactNamePrefix);
            }
            final String _tmpContactFirstName;
            if (_cursor.isNull(_cursorIndexOfContactFirstName)) {
              _tmpContactFirstName = null;
            } else {
              _tmpContactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
            }
            final String _tmpContactLastName;
            if (_cursor.isNull(_cursorIndexOfContactLastName)) {
              _tmpContactLastName = null;
            } else {
              _tmpContactLastName = _cursor.getString(_cursorIndexOfContactLastName);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContactAddress;
            if (_cursor.isNull(_cursorIndexOfContactAddress)) {
              _tmpContactAddress = null;
            } else {
              _tmpContactAddress = _cursor.getString(_cursorIndexOfContactAddress);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContactWebsite;
            if (_cursor.isNull(_cursorIndexOfContactWebsite)) {
              _tmpContactWebsite = null;
            } else {
              _tmpContactWebsite = _cursor.getString(_cursorIndexOfContactWebsite);
            }
            final String _tmpContactTitle;
            if (_cursor.isNull(_cursorIndexOfContactTitle)) {
              _tmpContactTitle = null;
            } else {
              _tmpContactTitle = _cursor.getString(_cursorIndexOfContactTitle);
            }
            final String _tmpContactOrganization;
            if (_cursor.isNull(_cursorIndexOfContactOrganization)) {
              _tmpContactOrganization = null;
            } else {
              _tmpContactOrganization = _cursor.getString(_cursorIndexOfContactOrganization);
            }
            // favorite is read without an isNull test here as well, so 0 gives false and 5 gives
            // true.
            final boolean _tmpFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_tmp_3 == null) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = new Date(_tmp_3);
            }
            // The row has already passed both filters in SQL, and no further check happens on the
            // Java side before it is added.
            _item_1 = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed on every path, as in the other readers.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in the other readers, the statement reaches release() only on finalize.
        _statement.release();
      }
    });
  }

  /**
   * Removes every row of qrcode in one transaction and completes with Unit, even when the table
   * was already empty.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // There is nothing to bind, and every row of qrcode is removed. As in deleteById, the
      // statement is released only after endTransaction().
      final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
      // The transaction opens only after the statement has been acquired, and the finally both
      // ends the transaction and hands the statement back.
      __db.beginTransaction();
      try {
        // The removed-row count is dropped; after the transaction ends, the invalidation tracker
        // sees the change to qrcode, so active readers rerun and yield empty lists.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        // This runs after endTransaction(), so the statement stays held for the whole transaction
        // and is handed back even when the delete throws.
        __deleteAllQuery.release(_stmt);
      }
    }, $completion);
  }
}
