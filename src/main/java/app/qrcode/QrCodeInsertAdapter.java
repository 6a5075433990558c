package app.qrcode;

import java.util.Date;

import app.coroutines.l_2;
import app.coroutines.x_2;

import model.ScanResult;

import p2.f_2;

/**
 * Binds a ScanResult into the 29-placeholder INSERT OR REPLACE used by insertAll and
 * insertAndReturnId.
 */
public final class QrCodeInsertAdapter extends l_2 {
  public QrCodeInsertAdapter(x_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
    // constraint replaces that row instead of failing. The column order here fixes the bind
    // indexes used in e().
    return "INSERT OR REPLACE INTO `qrcode` (`id`,`source`,`raw`,`type`,`data`,`wifiSsid`,`wifiPass`,`wifiEncrypt`,`message`,`emailSubj`,`longitude`,`latitude`,`eventSummary`,`eventDesc`,`eventLocation`,`eventStart`,`eventEnd`,`contactNamePrefix`,`contactFirstName`,`contactLastName`,`contactPhone`,`contactAddress`,`contactEmail`,`contactWebsite`,`contactTitle`,`contactOrganization`,`favorite`,`note`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * o must be a ScanResult, or the cast throws ClassCastException. Index n binds the n-th column
   * listed in c().
   */
  @Override
  public void e(f_2 stmt, Object o) {
    final ScanResult value = (ScanResult) o;
    if (value.id == null) {
      stmt.w(1);
    } else {
      stmt.N(1, value.id);
    }
    if (value.source == null) {
      stmt.w(2);
    } else {
      stmt.p(2, value.source);
    }
    if (value.raw == null) {
      stmt.w(3);
    } else {
      stmt.p(3, value.raw);
    }
    if (value.type == null) {
      stmt.w(4);
    } else {
      stmt.p(4, value.type);
    }
    if (value.data == null) {
      stmt.w(5);
    } else {
      stmt.p(5, value.data);
    }
    if (value.wifiSsid == null) {
      stmt.w(6);
    } else {
      stmt.p(6, value.wifiSsid);
    }
    if (value.wifiPass == null) {
      stmt.w(7);
    } else {
      stmt.p(7, value.wifiPass);
    }
    if (value.wifiEncrypt == null) {
      stmt.w(8);
    } else {
      stmt.p(8, value.wifiEncrypt);
    }
    if (value.message == null) {
      stmt.w(9);
    } else {
      stmt.p(9, value.message);
    }
    if (value.emailSubj == null) {
      stmt.w(10);
    } else {
      stmt.p(10, value.emailSubj);
    }
    // Longitude and latitude, the only double fields, go through x().
    if (value.longitude == null) {
      stmt.w(11);
    } else {
      stmt.x(11, value.longitude);
    }
    if (value.latitude == null) {
      stmt.w(12);
    } else {
      stmt.x(12, value.latitude);
    }
    if (value.eventSummary == null) {
      stmt.w(13);
    } else {
      stmt.p(13, value.eventSummary);
    }
    if (value.eventDesc == null) {
      stmt.w(14);
    } else {
      stmt.p(14, value.eventDesc);
    }
    if (value.eventLocation == null) {
      stmt.w(15);
    } else {
      stmt.p(15, value.eventLocation);
    }
    // Dates are written as getTime() milliseconds, the form the DAO turns back into Date. A null
    // Date goes to w().
    final Long _tmp;
    final Date _tmp_1 = value.eventStart;
    if (_tmp_1 != null) {
      _tmp = _tmp_1.getTime();
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      stmt.w(16);
    } else {
      stmt.N(16, _tmp);
    }
    final Long _tmp_2;
    final Date _tmp_3 = value.eventEnd;
    if (_tmp_3 != null) {
      _tmp_2 = _tmp_3.getTime();
    } else {
      _tmp_2 = null;
    }
    if (_tmp_2 == null) {
      stmt.w(17);
    } else {
      stmt.N(17, _tmp_2);
    }
    if (value.contactNamePrefix == null) {
      stmt.w(18);
    } else {
      stmt.p(18, value.contactNamePrefix);
    }
    if (value.contactFirstName == null) {
      stmt.w(19);
    } else {
      stmt.p(19, value.contactFirstName);
    }
    if (value.contactLastName == null) {
      stmt.w(20);
    } else {
      stmt.p(20, value.contactLastName);
    }
    if (value.contactPhone == null) {
      stmt.w(21);
    } else {
      stmt.p(21, value.contactPhone);
    }
    if (value.contactAddress == null) {
      stmt.w(22);
    } else {
      stmt.p(22, value.contactAddress);
    }
    if (value.contactEmail == null) {
      stmt.w(23);
    } else {
      stmt.p(23, value.contactEmail);
    }
    if (value.contactWebsite == null) {
      stmt.w(24);
    } else {
      stmt.p(24, value.contactWebsite);
    }
    if (value.contactTitle == null) {
      stmt.w(25);
    } else {
      stmt.p(25, value.contactTitle);
    }
    if (value.contactOrganization == null) {
      stmt.w(26);
    } else {
      stmt.p(26, value.contactOrganization);
    }
    // favorite is a primitive boolean, so it is always written as 1 or 0 and never as NULL.
    final int _tmp_4;
    _tmp_4 = value.favorite ? 1 : 0;
    stmt.N(27, _tmp_4);
    if (value.note == null) {
      stmt.w(28);
    } else {
      stmt.p(28, value.note);
    }
    final Long _tmp_5;
    final Date _tmp_6 = value.createdAt;
    if (_tmp_6 != null) {
      _tmp_5 = _tmp_6.getTime();
    } else {
      _tmp_5 = null;
    }
    if (_tmp_5 == null) {
      stmt.w(29);
    } else {
      stmt.N(29, _tmp_5);
    }
  }
}
