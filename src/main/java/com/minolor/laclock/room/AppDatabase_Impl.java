/*
 * Implements a Room database, schema version 2, holding a single `reminders` table.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, and forwards each lifecycle event to any registered RoomDatabase callbacks. The
 * configuration's open-helper factory then wraps that delegate. The DAO is created lazily and
 * shared, clearAllTables empties the table inside a transaction, and the invalidation tracker
 * watches only `reminders`.
 */
package com.minolor.laclock.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.reminder.ReminderDao;
import app.reminder.ReminderDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile ReminderDao reminderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 given to the delegate is the schema version. The two strings passed after the
        // delegate are the identity hash, which must equal the literal written into
        // room_master_table, and the legacy hash that RoomOpenHelper also accepts.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase process) {
                // These columns must match the map built in onValidateSchema(); a change here without the same
                // change there makes that check report a mismatch.
                process.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `reminder_time` INTEGER NOT NULL, `reminder_tone` INTEGER NOT NULL, `delay` INTEGER NOT NULL, `reminder_name` TEXT NOT NULL, `reminder_note` TEXT NOT NULL, `expanded` INTEGER NOT NULL)");
                process.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // When the database opens, RoomOpenHelper compares the identity hash stored in row
                // 42 with the one it was given. If this literal differs from the constructor
                // argument below, opening fails.
                process.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08007eec3fcf7b273cc0f06beb4d1db4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase process) {
                // Runs on a destructive migration. Once the table is gone, each registered
                // callback is told through onDestructiveMigration.
                process.execSQL("DROP TABLE IF EXISTS `reminders`");
                // mCallbacks may be null when no callbacks were registered, so every loop in this
                // delegate checks it first.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final Iterator<RoomDatabase.Callback> iterator;
                    iterator = ((List<RoomDatabase.Callback>) AppDatabase_Impl.this.mCallbacks).iterator();
                    while(iterator.hasNext()) {
                        iterator.next().onDestructiveMigration(process);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase process) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final Iterator<RoomDatabase.Callback> iterator;
                    iterator = ((List<RoomDatabase.Callback>) AppDatabase_Impl.this.mCallbacks).iterator();
                    while(iterator.hasNext()) {
                        iterator.next().onCreate(process);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase process) {
                // Assigned before internalInitInvalidationTracker() and the listeners run, so they see the new value.
                AppDatabase_Impl.this.mDatabase = process;
                AppDatabase_Impl.this.internalInitInvalidationTracker(process);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final Iterator<RoomDatabase.Callback> iterator;
                    iterator = ((List<RoomDatabase.Callback>) AppDatabase_Impl.this.mCallbacks).iterator();
                    while(iterator.hasNext()) {
                        iterator.next().onOpen(process);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase process) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase process) {
                // Removes FTS sync triggers after a migration. No FTS table is created here, so
                // the call only clears triggers that already exist.
                DBUtil.dropFtsSyncTriggers(process);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase process) {
                // Each Column gives the name, type affinity, NOT NULL flag, primary-key position
                // (1 for id, 0 for the rest), default value (none) and a source flag. These must
                // mirror the CREATE TABLE statement above.
                final HashMap map = new HashMap(9);
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0, null, 1));
                map.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, 1));
                map.put("reminder_time", new TableInfo.Column("reminder_time", "INTEGER", true, 0, null, 1));
                map.put("reminder_tone", new TableInfo.Column("reminder_tone", "INTEGER", true, 0, null, 1));
                map.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, 1));
                map.put("reminder_name", new TableInfo.Column("reminder_name", "TEXT", true, 0, null, 1));
                map.put("reminder_note", new TableInfo.Column("reminder_note", "TEXT", true, 0, null, 1));
                map.put("expanded", new TableInfo.Column("expanded", "INTEGER", true, 0, null, 1));
                // The foreign-key set and the index set are both empty. A `reminders` table that
                // has gained either one will not equal the expected TableInfo, and validation
                // fails.
                final HashSet hashSet = new HashSet(0);
                final HashSet hashSet2 = new HashSet(0);
                final TableInfo expected = new TableInfo("reminders", map, hashSet, hashSet2);
                final TableInfo read = TableInfo.read(process, "reminders");
                // A false result makes RoomOpenHelper reject the database. The message prints both
                // schemas, so the differing column can be found by comparing them.
                if (!expected.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "reminders(com.minolor.laclock.model.ReminderItem).\n Expected:\n" + expected + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
        , "08007eec3fcf7b273cc0f06beb4d1db4", "699498a0564d5d2f3ffd94bd1bb58f2c");
        final SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(build);
    }

    /**
     * No auto-migrations are defined, so an empty list comes back whatever spec map is passed in.
     */
    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps the DAO class to the converter classes it declares. Room uses this map to check
        // that each one was supplied to the database builder.
        final HashMap map = new HashMap();
        map.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `reminders`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL WAL checkpoint moves the deletes into the main
            // file and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is
            // skipped when clearAllTables was called within an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ReminderDao getReminderDao() {
        ReminderDao dao;
        // Double-checked lazy creation. Because the field is volatile, the unlocked fast path sees
        // a fully built DAO, and the lock makes concurrent first calls share a single
        // ReminderDaoImpl.
        if (reminderDao != null) {
            return reminderDao;
        }
        synchronized(this) {
            if (reminderDao == null) {
                reminderDao = new ReminderDaoImpl(this);
            }
            dao = reminderDao;
        }
        return dao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. Change notifications cover
        // `reminders` only.
        final HashMap map = new HashMap(0);
        final HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "reminders");
    }
}
