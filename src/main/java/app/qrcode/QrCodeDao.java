package app.qrcode;

import android.database.Cursor;
import android.support.v4.media.c_2;

import androidx.lifecycle.LiveData;

import app.camera.util.CameraStateNames;

import app.coroutines.i_2;
import app.coroutines.x_2;
import app.coroutines.z_2;

import model.ScanResult;

import kotlin.base.f_2;

import tb.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `qrcode` table. Every write runs in a lambda passed to i_2.c together with
 * __db. Every read returns LiveData built through __db.e.c with the table name "qrcode". Each row
 * maps one-to-one onto a ScanResult with 29 columns.
 */
public final class QrCodeDao implements QrCodeQueries {
  public final x_2 __db;

  public final QrCodeInsertAdapter __insertAdapterOfScanResult;

  public final QrCodeUpdateAdapter __updateAdapterOfScanResult;

  public final DeleteByIdQuery __deleteByIdQuery;

  public final DeleteAllQuery __deleteAllQuery;

  /**
   * All four statement holders are built on the same __db, so every read and write in this DAO
   * addresses one database.
   */
  public QrCodeDao(x_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfScanResult = new QrCodeInsertAdapter(__db);
    this.__updateAdapterOfScanResult = new QrCodeUpdateAdapter(__db);
    this.__deleteByIdQuery = new DeleteByIdQuery(__db);
    this.__deleteAllQuery = new DeleteAllQuery(__db);
  }

  // Updates the stored row that has the item's id.
  @Override
  public Object insert(final ScanResult item, final d_2<? super f_2> $completion) {
    return i_2.c(__db, (Callable<f_2>) () -> {
      // Every write here keeps the same order: c(), the write, o(), then k() in a finally. o() is
      // reached only when nothing before it threw, while k() runs on both paths.
      __db.c();
      try {
        // This goes through the update adapter's UPDATE ... WHERE `id` = ?. When no row has item's
        // id, nothing is written, and SQLite raises no error for zero changed rows.
        final p2.f_2 _stmt = __updateAdapterOfScanResult.a();
        try {
          __updateAdapterOfScanResult.e(_stmt, item);
          _stmt.s();
        } finally {
          // Handing the statement back to d() sits in its own finally. It happens even when
          // binding or execution throws, and always before k().
          __updateAdapterOfScanResult.d(_stmt);
        }
        __db.o();
        return f_2.a;
      } finally {
        __db.k();
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ScanResult> items,
      final d_2<? super f_2> $completion) {
    return i_2.c(__db, (Callable<f_2>) () -> {
      // An empty list skips the loop but still runs c(), o() and k().
      __db.c();
      try {
        // One statement serves every item. The insert adapter's e() binds all 29 placeholders each
        // time, so no value from one item carries over to the next.
        final p2.f_2 _stmt = __insertAdapterOfScanResult.a();
        try {
          for (ScanResult _item : items) {
            __insertAdapterOfScanResult.e(_stmt, _item);
            // Each item runs through INSERT OR REPLACE, and the value b0() returns is dropped
            // here, unlike in insertAndReturnId. If any item throws, o() is skipped for the whole
            // batch.
            _stmt.b0();
          }
        } finally {
          __insertAdapterOfScanResult.d(_stmt);
        }
        __db.o();
        return f_2.a;
      } finally {
        __db.k();
      }
    }, $completion);
  }

  @Override
  public Object insertAndReturnId(final ScanResult item,
      final d_2<? super Long> $completion) {
    return i_2.c(__db, (Callable<Long>) () -> {
      __db.c();
      try {
        final p2.f_2 _stmt = __insertAdapterOfScanResult.a();
        // Declared outside the inner try so the value survives the finally that releases the
        // statement.
        long _result;
        try {
          __insertAdapterOfScanResult.e(_stmt, item);
          // The result is whatever b0() yields for this single statement, boxed to Long on return.
          _result = _stmt.b0();
        } finally {
          __insertAdapterOfScanResult.d(_stmt);
        }
        __db.o();
        return _result;
      } finally {
        __db.k();
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, final d_2<? super f_2> $completion) {
    return i_2.c(__db, (Callable<f_2>) () -> {
      // Unlike the inserts, this statement is obtained and bound before c(), and it goes back to
      // d() only after k().
      final p2.f_2 _stmt = __deleteByIdQuery.a();
      int _argIndex = 1;
      // The query has a single placeholder, so index 1 carries the id.
      _stmt.N(_argIndex, id);
      __db.c();
      try {
        _stmt.s();
        __db.o();
        return f_2.a;
      } finally {
        __db.k();
        __deleteByIdQuery.d(_stmt);
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ScanResult>> observeAll() {
    // Highest id comes first: ids 3, 1, 7 are returned as 7, 3, 1.
    final String _sql = "SELECT * FROM qrcode ORDER BY id DESC";
    final z_2 _statement = z_2.c(_sql, 0);
    // _statement is created once per observeAll call and reused by every run of call(). It reaches
    // e() only from finalize, never after an individual query.
    return __db.e.c(new String[] {"qrcode"}, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        final Cursor _cursor = __db.n(_statement);
        try {
          // Column positions are looked up by name once per run, before the row loop. The row
          // mapping therefore never depends on the column order SELECT * yields.
          final int _cursorIndexOfId = n2.b_2.a(_cursor, "id");
          final int _cursorIndexOfSource = n2.b_2.a(_cursor, "source");
          final int _cursorIndexOfRaw = n2.b_2.a(_cursor, "raw");
          final int _cursorIndexOfType = n2.b_2.a(_cursor, "type");
          final int _cursorIndexOfData = n2.b_2.a(_cursor, "data");
          final int _cursorIndexOfWifiSsid = n2.b_2.a(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = n2.b_2.a(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = n2.b_2.a(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = n2.b_2.a(_cursor, "message");
          final int _cursorIndexOfEmailSubj = n2.b_2.a(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = n2.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfLatitude = n2.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = n2.b_2.a(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = n2.b_2.a(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = n2.b_2.a(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = n2.b_2.a(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = n2.b_2.a(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = n2.b_2.a(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = n2.b_2.a(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = n2.b_2.a(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = n2.b_2.a(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = n2.b_2.a(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = n2.b_2.a(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = n2.b_2.a(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = n2.b_2.a(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = n2.b_2.a(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = n2.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfNote = n2.b_2.a(_cursor, "note");
          final int _cursorIndexOfCreatedAt = n2.b_2.a(_cursor, "createdAt");
          // getCount() gives the row count up front, so the list never grows while it fills.
          final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanResult _item;
            final Integer _tmpId;
            // isNull is checked before every nullable read. A stored NULL then reaches ScanResult
            // as null, not as the zero or empty value a typed getter might return.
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
            // Dates are kept as epoch milliseconds in an integer column. For example, 1500 becomes
            // a Date 1.5 seconds after the epoch, and NULL stays null.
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
            // favorite is read without a NULL check, and any non-zero integer counts as true. So 0
            // gives false, while 1 or 2 give true.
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
            // The arguments are positional, and their order must match ScanResult's constructor. A
            // new column needs a slot here and in the three other readers below.
            _item = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a row that fails to map does not leave it open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs only when this callable is finalized, not after each query.
        _statement.e();
      }
    });
  }

  @Override
  public LiveData<List<ScanResult>> observeByTypes(final String[] types) {
    // The IN list is sized to types.length. A null array throws at types.length before any SQL is
    // built.
    StringBuilder _stringBuilder = c_2.d("SELECT * FROM qrcode WHERE type IN (");
    final int _inputSize = types.length;
    d2.b_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    // There is one argument per element and no others. For example, {"url","text"} gives 2
    // arguments, at indexes 1 and 2.
    final int _argCount = 0 + _inputSize;
    final z_2 _statement = z_2.c(_sql, _argCount);
    int _argIndex = 1;
    // Elements are read once, here, so changing the array later does not change this query. A null
    // element goes through w() instead of p(). In SQL, `type IN (...)` is never true for a row
    // whose type is NULL, whatever is bound.
    for (String _item : types) {
      if (_item == null) {
        _statement.w(_argIndex);
      } else {
        _statement.p(_argIndex, _item);
      }
      _argIndex++;
    }
    // The row mapping is the same as in observeAll; only the statement and its arguments differ.
    return __db.e.c(new String[] {"qrcode"}, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        final Cursor _cursor = __db.n(_statement);
        try {
          final int _cursorIndexOfId = n2.b_2.a(_cursor, "id");
          final int _cursorIndexOfSource = n2.b_2.a(_cursor, "source");
          final int _cursorIndexOfRaw = n2.b_2.a(_cursor, "raw");
          final int _cursorIndexOfType = n2.b_2.a(_cursor, "type");
          final int _cursorIndexOfData = n2.b_2.a(_cursor, "data");
          final int _cursorIndexOfWifiSsid = n2.b_2.a(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = n2.b_2.a(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = n2.b_2.a(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = n2.b_2.a(_cursor, "message");
          final int _cursorIndexOfEmailSubj = n2.b_2.a(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = n2.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfLatitude = n2.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = n2.b_2.a(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = n2.b_2.a(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = n2.b_2.a(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = n2.b_2.a(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = n2.b_2.a(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = n2.b_2.a(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = n2.b_2.a(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = n2.b_2.a(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = n2.b_2.a(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = n2.b_2.a(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = n2.b_2.a(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = n2.b_2.a(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = n2.b_2.a(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = n2.b_2.a(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = n2.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfNote = n2.b_2.a(_cursor, "note");
          final int _cursorIndexOfCreatedAt = n2.b_2.a(_cursor, "createdAt");
          final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
          // Rows arrive highest id first, limited to the listed types.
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
            _item_1 = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in observeAll, the shared statement is passed to e() only here.
        _statement.e();
      }
    });
  }

  @Override
  public LiveData<List<ScanResult>> searchByText(final String query) {
    // Each ? is its own parameter, so the same text is bound twice: once for raw and once for
    // note. A row matches when either column contains the text, and a NULL column simply does not
    // match. The query "abc" becomes the pattern '%abc%'. SQLite LIKE treats % and _ inside query
    // as wildcards and by default ignores ASCII case, so "AB" finds "xaby".
    final String _sql = "SELECT * FROM qrcode WHERE raw LIKE '%' ||? || '%' OR note LIKE '%' ||? || '%' ORDER BY id DESC";
    // Two arguments, one for each placeholder in _sql.
    final z_2 _statement = z_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.p(_argIndex, query);
    _argIndex = 2;
    _statement.p(_argIndex, query);
    // Same row mapping as observeAll; results come highest id first.
    return __db.e.c(new String[] {"qrcode"}, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        final Cursor _cursor = __db.n(_statement);
        try {
          final int _cursorIndexOfId = n2.b_2.a(_cursor, "id");
          final int _cursorIndexOfSource = n2.b_2.a(_cursor, "source");
          final int _cursorIndexOfRaw = n2.b_2.a(_cursor, "raw");
          final int _cursorIndexOfType = n2.b_2.a(_cursor, "type");
          final int _cursorIndexOfData = n2.b_2.a(_cursor, "data");
          final int _cursorIndexOfWifiSsid = n2.b_2.a(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = n2.b_2.a(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = n2.b_2.a(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = n2.b_2.a(_cursor, "message");
          final int _cursorIndexOfEmailSubj = n2.b_2.a(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = n2.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfLatitude = n2.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = n2.b_2.a(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = n2.b_2.a(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = n2.b_2.a(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = n2.b_2.a(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = n2.b_2.a(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = n2.b_2.a(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = n2.b_2.a(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = n2.b_2.a(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = n2.b_2.a(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = n2.b_2.a(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = n2.b_2.a(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = n2.b_2.a(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = n2.b_2.a(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = n2.b_2.a(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = n2.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfNote = n2.b_2.a(_cursor, "note");
          final int _cursorIndexOfCreatedAt = n2.b_2.a(_cursor, "createdAt");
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
            _item = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when this callable is finalized, as in observeAll.
        _statement.e();
      }
    });
  }

  @Override
  public LiveData<List<ScanResult>> searchByTextAndTypes(final String query, final String[] types) {
    // The parentheses keep both LIKE tests in one group, so the type filter applies to both.
    // Because AND binds tighter than OR, dropping them would let raw matches of any type through.
    StringBuilder _stringBuilder = CameraStateNames.concatToBuilder("SELECT * FROM qrcode WHERE (raw LIKE '%' ||", "?", " || '%' OR note LIKE '%' ||", "?", " || '%') AND type IN (");
    final int _inputSize = types.length;
    d2.b_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    // The two text arguments come first, then one per type. For example, 3 types give 5 arguments,
    // with the types at indexes 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    final z_2 _statement = z_2.c(_sql, _argCount);
    int _argIndex = 1;
    _statement.p(_argIndex, query);
    _argIndex = 2;
    _statement.p(_argIndex, query);
    // Type arguments start right after the two text placeholders.
    _argIndex = 3;
    // A null element goes through w(), and as in observeByTypes, a row with a NULL type never
    // matches the IN list.
    for (String _item : types) {
      if (_item == null) {
        _statement.w(_argIndex);
      } else {
        _statement.p(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same row mapping as observeAll.
    return __db.e.c(new String[] {"qrcode"}, new Callable<List<ScanResult>>() {
      @Override
      public List<ScanResult> call() throws Exception {
        final Cursor _cursor = __db.n(_statement);
        try {
          final int _cursorIndexOfId = n2.b_2.a(_cursor, "id");
          final int _cursorIndexOfSource = n2.b_2.a(_cursor, "source");
          final int _cursorIndexOfRaw = n2.b_2.a(_cursor, "raw");
          final int _cursorIndexOfType = n2.b_2.a(_cursor, "type");
          final int _cursorIndexOfData = n2.b_2.a(_cursor, "data");
          final int _cursorIndexOfWifiSsid = n2.b_2.a(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiPass = n2.b_2.a(_cursor, "wifiPass");
          final int _cursorIndexOfWifiEncrypt = n2.b_2.a(_cursor, "wifiEncrypt");
          final int _cursorIndexOfMessage = n2.b_2.a(_cursor, "message");
          final int _cursorIndexOfEmailSubj = n2.b_2.a(_cursor, "emailSubj");
          final int _cursorIndexOfLongitude = n2.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfLatitude = n2.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfEventSummary = n2.b_2.a(_cursor, "eventSummary");
          final int _cursorIndexOfEventDesc = n2.b_2.a(_cursor, "eventDesc");
          final int _cursorIndexOfEventLocation = n2.b_2.a(_cursor, "eventLocation");
          final int _cursorIndexOfEventStart = n2.b_2.a(_cursor, "eventStart");
          final int _cursorIndexOfEventEnd = n2.b_2.a(_cursor, "eventEnd");
          final int _cursorIndexOfContactNamePrefix = n2.b_2.a(_cursor, "contactNamePrefix");
          final int _cursorIndexOfContactFirstName = n2.b_2.a(_cursor, "contactFirstName");
          final int _cursorIndexOfContactLastName = n2.b_2.a(_cursor, "contactLastName");
          final int _cursorIndexOfContactPhone = n2.b_2.a(_cursor, "contactPhone");
          final int _cursorIndexOfContactAddress = n2.b_2.a(_cursor, "contactAddress");
          final int _cursorIndexOfContactEmail = n2.b_2.a(_cursor, "contactEmail");
          final int _cursorIndexOfContactWebsite = n2.b_2.a(_cursor, "contactWebsite");
          final int _cursorIndexOfContactTitle = n2.b_2.a(_cursor, "contactTitle");
          final int _cursorIndexOfContactOrganization = n2.b_2.a(_cursor, "contactOrganization");
          final int _cursorIndexOfFavorite = n2.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfNote = n2.b_2.a(_cursor, "note");
          final int _cursorIndexOfCreatedAt = n2.b_2.a(_cursor, "createdAt");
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
            _item_1 = new ScanResult(_tmpId,_tmpSource,_tmpRaw,_tmpType,_tmpData,_tmpWifiSsid,_tmpWifiPass,_tmpWifiEncrypt,_tmpMessage,_tmpEmailSubj,_tmpLongitude,_tmpLatitude,_tmpEventSummary,_tmpEventDesc,_tmpEventLocation,_tmpEventStart,_tmpEventEnd,_tmpContactNamePrefix,_tmpContactFirstName,_tmpContactLastName,_tmpContactPhone,_tmpContactAddress,_tmpContactEmail,_tmpContactWebsite,_tmpContactTitle,_tmpContactOrganization,_tmpFavorite,_tmpNote,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in the other readers, the statement reaches e() only on finalize.
        _statement.e();
      }
    });
  }

  @Override
  public Object deleteAll(final d_2<? super f_2> $completion) {
    return i_2.c(__db, (Callable<f_2>) () -> {
      // There is nothing to bind, and every row of qrcode is removed. As in deleteById, the
      // statement is released only after k().
      final p2.f_2 _stmt = __deleteAllQuery.a();
      __db.c();
      try {
        _stmt.s();
        __db.o();
        return f_2.a;
      } finally {
        __db.k();
        __deleteAllQuery.d(_stmt);
      }
    }, $completion);
  }
}
