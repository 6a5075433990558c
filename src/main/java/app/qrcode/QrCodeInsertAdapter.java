/*
 * Turns a ScanResult into the 29 arguments of an INSERT OR REPLACE into qrcode, which the DAO's
 * insert and insertAll run. createQuery sets the column order, and bind writes each field at the
 * index of its column: the id as an integer, text fields as strings, coordinates as doubles, dates
 * as millisecond longs, and favorite as 1 or 0. Every nullable field that is null is bound as
 * NULL, so each call sets all 29 placeholders.
 */
package app.qrcode;

import java.util.Date;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import model.ScanResult;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends Room's EntityInsertionAdapter without a type argument, so bind takes a plain Object and
 * casts it.
 */
public final class QrCodeInsertAdapter extends EntityInsertionAdapter {
  public QrCodeInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
    // constraint replaces that row instead of failing. The column order here fixes the bind
    // indexes used below.
    return "INSERT OR REPLACE INTO `qrcode` (`id`,`source`,`raw`,`type`,`data`,`wifiSsid`,`wifiPass`,`wifiEncrypt`,`message`,`emailSubj`,`longitude`,`latitude`,`eventSummary`,`eventDesc`,`eventLocation`,`eventStart`,`eventEnd`,`contactNamePrefix`,`contactFirstName`,`contactLastName`,`contactPhone`,`contactAddress`,`contactEmail`,`contactWebsite`,`contactTitle`,`contactOrganization`,`favorite`,`note`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * o must be a ScanResult, or the cast throws ClassCastException. Index n binds the n-th column
   * listed in the query.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    final ScanResult value = (ScanResult) o;
    // A null id binds NULL at index 1; a non-null Integer is widened to long for bindLong.
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.id);
    }
    if (value.source == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.source);
    }
    if (value.raw == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.raw);
    }
    // type is the column that the DAO's observeByTypes and searchByTextAndTypes filter on; a null
    // type is stored as NULL and never matches their IN lists.
    if (value.type == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.type);
    }
    if (value.data == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.data);
    }
    if (value.wifiSsid == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.wifiSsid);
    }
    if (value.wifiPass == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.wifiPass);
    }
    if (value.wifiEncrypt == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.wifiEncrypt);
    }
    if (value.message == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.message);
    }
    if (value.emailSubj == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.emailSubj);
    }
    // Longitude and latitude, the only double fields, go through bindDouble().
    if (value.longitude == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindDouble(11, value.longitude);
    }
    if (value.latitude == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindDouble(12, value.latitude);
    }
    if (value.eventSummary == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.eventSummary);
    }
    if (value.eventDesc == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.eventDesc);
    }
    if (value.eventLocation == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.eventLocation);
    }
    // Dates are written as getTime() milliseconds, the form the DAO turns back into Date. A null
    // Date goes to bindNull().
    final Long _tmp;
    final Date _tmp_1 = value.eventStart;
    if (_tmp_1 != null) {
      _tmp = _tmp_1.getTime();
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, _tmp);
    }
    final Long _tmp_2;
    // eventEnd follows the same two steps as eventStart: the Date becomes a millisecond Long, then
    // NULL or that long is bound at index 17, so a Date with getTime() 2000 binds 2000.
    final Date _tmp_3 = value.eventEnd;
    if (_tmp_3 != null) {
      _tmp_2 = _tmp_3.getTime();
    } else {
      _tmp_2 = null;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, _tmp_2);
    }
    if (value.contactNamePrefix == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.contactNamePrefix);
    }
    if (value.contactFirstName == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.contactFirstName);
    }
    if (value.contactLastName == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.contactLastName);
    }
    if (value.contactPhone == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.contactPhone);
    }
    if (value.contactAddress == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.contactAddress);
    }
    if (value.contactEmail == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.contactEmail);
    }
    if (value.contactWebsite == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.contactWebsite);
    }
    if (value.contactTitle == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.contactTitle);
    }
    if (value.contactOrganization == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.contactOrganization);
    }
    final int _tmp_4;
    // favorite is a primitive boolean, so index 27 is never NULL: true binds 1 and false binds 0,
    // the values the DAO's readers turn back with != 0.
    _tmp_4 = value.favorite ? 1 : 0;
    stmt.bindLong(27, _tmp_4);
    if (value.note == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.note);
    }
    final Long _tmp_5;
    // createdAt is converted last and bound at index 29, the final placeholder; a null createdAt
    // is stored as NULL and read back as a null Date.
    final Date _tmp_6 = value.createdAt;
    if (_tmp_6 != null) {
      _tmp_5 = _tmp_6.getTime();
    } else {
      _tmp_5 = null;
    }
    // _tmp_5 can be null only when createdAt was null, since getTime() returns a primitive long.
    if (_tmp_5 == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindLong(29, _tmp_5);
    }
  }
}
