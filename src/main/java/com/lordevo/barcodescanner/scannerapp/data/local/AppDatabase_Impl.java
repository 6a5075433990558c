/*
 * Backs the app's Room database with a single SQLite table, qrcode, for scanned codes.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table, and the open helper calls this delegate while opening the file. onOpen hands the database
 * to the invalidation tracker built in createInvalidationTracker, so writes to qrcode notify
 * observers. getHistoryDao lazily builds one shared QrCodeDao, and clearAllTables empties the
 * table and then compacts the file.
 */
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

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a thread reading it without the lock in getHistoryDao sees a fully
     * constructed DAO. It stays null until the first call.
     */
    public volatile QrCodeDao _qrCodeDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1. The two strings passed after it are the expected
        // identity hash and a legacy hash. The first must equal the value that createAllTables
        // writes into room_master_table, because the helper compares the stored hash with it on
        // open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _db_cast = _db;
                // Column names, types and NOT NULL flags here must match the map built in onValidateSchema, or
                // the check there fails on a freshly created table.
                _db_cast.execSQL("CREATE TABLE IF NOT EXISTS `qrcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT NOT NULL, `raw` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `wifiSsid` TEXT, `wifiPass` TEXT, `wifiEncrypt` TEXT, `message` TEXT, `emailSubj` TEXT, `longitude` REAL, `latitude` REAL, `eventSummary` TEXT, `eventDesc` TEXT, `eventLocation` TEXT, `eventStart` INTEGER, `eventEnd` INTEGER, `contactNamePrefix` TEXT, `contactFirstName` TEXT, `contactLastName` TEXT, `contactPhone` TEXT, `contactAddress` TEXT, `contactEmail` TEXT, `contactWebsite` TEXT, `contactTitle` TEXT, `contactOrganization` TEXT, `favorite` INTEGER NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                _db_cast.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, so running creation
                // again overwrites the hash instead of adding a row.
                _db_cast.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1b26d7231983610840d2b0bfb946714')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _db_cast = _db;
                // Only the data table is dropped; room_master_table is left in place.
                _db_cast.execSQL("DROP TABLE IF EXISTS `qrcode`");
                final List<? extends RoomDatabase.Callback> _callbacks_cast = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks_cast != null) {
                    for (int _i = 0, _size = _callbacks_cast.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks_cast = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks_cast != null) {
                    for (int _i = 0, _size = _callbacks_cast.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before any callback receives the database.
                AppDatabase_Impl.this.mDatabase = _db;
                // Handing over the open database lets the tracker from createInvalidationTracker
                // start watching qrcode. The callbacks below run after this, in list order, and
                // each receives the same database.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks_cast = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks_cast != null) {
                    for (int _i = 0, _size = _callbacks_cast.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration steps and removes full-text sync triggers from the
                // database; onPostMigrate adds nothing back.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 29 matches the number of columns put below. Each Column takes a name,
                // SQL type, NOT NULL flag, primary key position (0 when not a key column), default
                // value and a final 1. The set must mirror the CREATE TABLE statement in
                // createAllTables column for column.
                final HashMap<String, TableInfo.Column> _columnsQrcode = new HashMap<>(29);
                // id is the only key column, at position 1. It is not flagged NOT NULL because the
                // CREATE TABLE statement declares it INTEGER PRIMARY KEY AUTOINCREMENT without
                // that constraint.
                _columnsQrcode.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsQrcode.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("raw", new TableInfo.Column("raw", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("wifiSsid", new TableInfo.Column("wifiSsid", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("wifiPass", new TableInfo.Column("wifiPass", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("wifiEncrypt", new TableInfo.Column("wifiEncrypt", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("emailSubj", new TableInfo.Column("emailSubj", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsQrcode.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsQrcode.put("eventSummary", new TableInfo.Column("eventSummary", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("eventDesc", new TableInfo.Column("eventDesc", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("eventLocation", new TableInfo.Column("eventLocation", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("eventStart", new TableInfo.Column("eventStart", "INTEGER", false, 0, null, 1));
                _columnsQrcode.put("eventEnd", new TableInfo.Column("eventEnd", "INTEGER", false, 0, null, 1));
                _columnsQrcode.put("contactNamePrefix", new TableInfo.Column("contactNamePrefix", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactFirstName", new TableInfo.Column("contactFirstName", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactLastName", new TableInfo.Column("contactLastName", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactPhone", new TableInfo.Column("contactPhone", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactAddress", new TableInfo.Column("contactAddress", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactWebsite", new TableInfo.Column("contactWebsite", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactTitle", new TableInfo.Column("contactTitle", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("contactOrganization", new TableInfo.Column("contactOrganization", "TEXT", false, 0, null, 1));
                _columnsQrcode.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsQrcode.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                _columnsQrcode.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                // Both sets are empty: the expected table has no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysQrcode = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesQrcode = new HashSet<>(0);
                final TableInfo _infoQrcode = new TableInfo("qrcode", _columnsQrcode, _foreignKeysQrcode, _indicesQrcode);
                // Reads the live table's columns, foreign keys and indices from the opened
                // database so they can be compared with the expected description.
                final TableInfo _existingQrcode = TableInfo.read(_db, "qrcode");
                // Any difference, such as a column that has lost NOT NULL, fails the check.
                if (!_infoQrcode.equals(_existingQrcode)) {
                    // The message names the table with its model class and prints both
                    // descriptions. RoomOpenHelper turns a false result into an exception, so the
                    // open fails.
                    return new RoomOpenHelper.ValidationResult(false, "qrcode(com.lordevo.barcodescanner.scannerapp.data.model.QrCodeModel).\n" + " Expected:\n" + _infoQrcode + "\n" + " Found:\n" + _existingQrcode);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c1b26d7231983610840d2b0bfb946714", "ab465ec93d79fead6028e564d4a3af46");
        final Context _context = configuration.context;
        // Checked after the delegate is built but before any helper is made, so a configuration
        // without a context fails here with IllegalArgumentException.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
        // The configured factory builds the actual SupportSQLiteOpenHelper, and the delegate's
        // methods run when that helper opens the database.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables and no views, so qrcode is the only table whose writes
        // invalidate observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "qrcode");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the spec map passed in is never read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, matching the empty list from getAutoMigrations.
        final Set<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<>();
        return _requiredAutoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists HistoryDao with no converter classes, so no type converters need to be supplied
        // for it.
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed, because
        // the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `qrcode`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. If execSQL
            // threw, the delete is rolled back, and this finally block still runs the checkpoint.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file before compaction.
            // The returned cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so when the caller already holds an
            // outer one the file is left uncompacted instead of throwing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HistoryDao getHistoryDao() {
        // Fast path without locking once the DAO exists.
        if (this._qrCodeDao != null) {
            return this._qrCodeDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock so that two threads racing past the first check still
                // create only one QrCodeDao.
                if(this._qrCodeDao == null) {
                    this._qrCodeDao = new QrCodeDao(this);
                }
                return this._qrCodeDao;
            }
        }
    }
}
