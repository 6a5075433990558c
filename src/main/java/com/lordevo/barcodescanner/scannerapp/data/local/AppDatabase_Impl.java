package com.lordevo.barcodescanner.scannerapp.data.local;

import android.content.Context;

import dao.HistoryDao;
import app.qrcode.QrCodeDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.coroutines.j_2;
import app.coroutines.p_2;
import app.coroutines.x_2;
import app.coroutines.y_2;

/**
 * Builds the open helper that creates and checks the qrcode table, and hands out a single lazily
 * created DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in getHistoryDao sees a fully constructed QrCodeDao published
     * by another thread.
     */
    public volatile QrCodeDao _qrCodeDao;

    @Override
    public p2.c_2 e(j_2 configuration) {
        final y_2 _openCallback = new y_2(configuration, new y_2.a_2(1) {
            @Override
            public void a(p2.b_2 _db) {
                final q2.a_2 _db_cast = (q2.a_2) _db;
                // Column names, types and NOT NULL flags here must match the map built in g, or
                // the check there fails on a freshly created table.
                _db_cast.n("CREATE TABLE IF NOT EXISTS `qrcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT NOT NULL, `raw` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `wifiSsid` TEXT, `wifiPass` TEXT, `wifiEncrypt` TEXT, `message` TEXT, `emailSubj` TEXT, `longitude` REAL, `latitude` REAL, `eventSummary` TEXT, `eventDesc` TEXT, `eventLocation` TEXT, `eventStart` INTEGER, `eventEnd` INTEGER, `contactNamePrefix` TEXT, `contactFirstName` TEXT, `contactLastName` TEXT, `contactPhone` TEXT, `contactAddress` TEXT, `contactEmail` TEXT, `contactWebsite` TEXT, `contactTitle` TEXT, `contactOrganization` TEXT, `favorite` INTEGER NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                _db_cast.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must stay equal to the first hash passed to the callback below; the
                // row holds the schema identity for this database file.
                _db_cast.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1b26d7231983610840d2b0bfb946714')");
            }

            @Override
            public void b(p2.b_2 _db) {
                final q2.a_2 _db_cast = (q2.a_2) _db;
                // Only the qrcode table is dropped; room_master_table is left in place.
                _db_cast.n("DROP TABLE IF EXISTS `qrcode`");
                final List<? extends x_2.b_2> _callbacks_cast = AppDatabase_Impl.this.g;
                if (_callbacks_cast != null) {
                    for (int _i = 0, _size = _callbacks_cast.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c() {
                final List<? extends x_2.b_2> _callbacks_cast = AppDatabase_Impl.this.g;
                if (_callbacks_cast != null) {
                    for (int _i = 0, _size = _callbacks_cast.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(p2.b_2 _db) {
                // Field a is set before l runs and before any callback in g receives the database.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.l(_db);
                final List<? extends x_2.b_2> _callbacks_cast = AppDatabase_Impl.this.g;
                if (_callbacks_cast != null) {
                    for (int _i = 0, _size = _callbacks_cast.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(p2.b_2 _db) {
                n2.c_2.a(_db);
            }

            @Override
            public y_2.b_2 g(p2.b_2 _db) {
                // Capacity 29 equals the number of columns put below; adding a column to the table
                // means adding it here too.
                final HashMap<String, n2.d_2.a_2> _columnsQrcode = new HashMap<>(29);
                // The third argument mirrors NOT NULL in the DDL. id has none, so it is false even
                // though it is the primary key (fourth argument 1).
                _columnsQrcode.put("id", new n2.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsQrcode.put("source", new n2.d_2.a_2("source", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("raw", new n2.d_2.a_2("raw", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("type", new n2.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("data", new n2.d_2.a_2("data", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("wifiSsid", new n2.d_2.a_2("wifiSsid", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("wifiPass", new n2.d_2.a_2("wifiPass", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("wifiEncrypt", new n2.d_2.a_2("wifiEncrypt", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("message", new n2.d_2.a_2("message", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("emailSubj", new n2.d_2.a_2("emailSubj", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("longitude", new n2.d_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsQrcode.put("latitude", new n2.d_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsQrcode.put("eventSummary", new n2.d_2.a_2("eventSummary", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("eventDesc", new n2.d_2.a_2("eventDesc", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("eventLocation", new n2.d_2.a_2("eventLocation", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("eventStart", new n2.d_2.a_2("eventStart", "INTEGER", false, 0, null, 1));
                _columnsQrcode.put("eventEnd", new n2.d_2.a_2("eventEnd", "INTEGER", false, 0, null, 1));
                _columnsQrcode.put("contactNamePrefix", new n2.d_2.a_2("contactNamePrefix", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactFirstName", new n2.d_2.a_2("contactFirstName", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactLastName", new n2.d_2.a_2("contactLastName", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactPhone", new n2.d_2.a_2("contactPhone", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactAddress", new n2.d_2.a_2("contactAddress", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactEmail", new n2.d_2.a_2("contactEmail", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactWebsite", new n2.d_2.a_2("contactWebsite", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactTitle", new n2.d_2.a_2("contactTitle", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactOrganization", new n2.d_2.a_2("contactOrganization", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("favorite", new n2.d_2.a_2("favorite", "INTEGER", true, 0, null, 1));
                _columnsQrcode.put("note", new n2.d_2.a_2("note", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("createdAt", new n2.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                final HashSet<n2.d_2.b_2> _foreignKeysQrcode = new HashSet<>(0);
                final HashSet<n2.d_2.d_3> _indicesQrcode = new HashSet<>(0);
                final n2.d_2 _infoQrcode = new n2.d_2("qrcode", _columnsQrcode, _foreignKeysQrcode, _indicesQrcode);
                final n2.d_2 _existingQrcode = n2.d_2.a(_db, "qrcode");
                // Any difference in column set, type, nullability or key position makes this fail,
                // and the message carries both the expected and the found description.
                if (!_infoQrcode.equals(_existingQrcode)) {
                    return new y_2.b_2(false, "qrcode(com.lordevo.barcodescanner.scannerapp.data.model.QrCodeModel).\n" + " Expected:\n" + _infoQrcode + "\n" + " Found:\n" + _existingQrcode);
                }
                return new y_2.b_2(true, null);
            }
        }, "c1b26d7231983610840d2b0bfb946714", "ab465ec93d79fead6028e564d4a3af46");
        // Checked after the callback is built but before any open helper is made, so a null
        // context fails with a clear message.
        final Context _context = configuration.b;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final p2.c_2.b_2 _sqliteConfig = new p2.c_2.b_2(_context, configuration.c, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public p_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only qrcode is listed; there are no shadow tables or views to map.
        return new p_2(this, _shadowTablesMap, _viewTables, "qrcode");
    }

    @Override
    public List f() {
        // Fixed-size empty list; adding to it throws UnsupportedOperationException.
        return Arrays.asList(new m2.b_2[0]);
    }

    @Override
    public Set<Class<? extends m2.a_2>> g() {
        final Set<Class<? extends m2.a_2>> _requiredAutoMigrationSpecs = new HashSet<>();
        return _requiredAutoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // HistoryDao gets an empty, immutable list.
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public HistoryDao getHistoryDao() {
        // Double-checked locking: the fast path skips the lock once set, and the second check
        // under the lock keeps it to one instance per database.
        if (this._qrCodeDao != null) {
            return this._qrCodeDao;
        } else {
            synchronized(this) {
                if(this._qrCodeDao == null) {
                    this._qrCodeDao = new QrCodeDao(this);
                }
                return this._qrCodeDao;
            }
        }
    }
}
