package com.minolor.laclock.room;

import O.q_2;
import O.s_2;

import S.g_2;
import S.h_2;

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
    protected h_2 i(O.f_2 configuration) {
        final s_2 _openCallback = new s_2(configuration, new s_2.b_2(2) {
            @Override
            public void a(g_2 process) {
                // These columns must match the map built in g(); a change here without the same
                // change there makes that check report a mismatch.
                process.l("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `reminder_time` INTEGER NOT NULL, `reminder_tone` INTEGER NOT NULL, `delay` INTEGER NOT NULL, `reminder_name` TEXT NOT NULL, `reminder_note` TEXT NOT NULL, `expanded` INTEGER NOT NULL)");
                process.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity string, which must equal the first string passed to
                // the callback constructor below.
                process.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08007eec3fcf7b273cc0f06beb4d1db4')");
            }

            @Override
            public void b(g_2 process) {
                // Every stored reminder is lost when this runs.
                process.l("DROP TABLE IF EXISTS `reminders`");
                if (AppDatabase_Impl.this.h != null) {
                    final Iterator<q_2.b_2> iterator;
                    iterator = ((List<q_2.b_2>) AppDatabase_Impl.this.h).iterator();
                    while(iterator.hasNext()) {
                        iterator.next().b(process);
                    }
                }
            }

            @Override
            public void c(g_2 process) {
                if (AppDatabase_Impl.this.h != null) {
                    final Iterator<q_2.b_2> iterator;
                    iterator = ((List<q_2.b_2>) AppDatabase_Impl.this.h).iterator();
                    while(iterator.hasNext()) {
                        iterator.next().a(process);
                    }
                }
            }

            @Override
            public void d(g_2 process) {
                // Assigned before w() and the listeners run, so they see the new value.
                AppDatabase_Impl.this.a = process;
                AppDatabase_Impl.this.w(process);
                if (AppDatabase_Impl.this.h != null) {
                    final Iterator<q_2.b_2> iterator;
                    iterator = ((List<q_2.b_2>) AppDatabase_Impl.this.h).iterator();
                    while(iterator.hasNext()) {
                        iterator.next().c(process);
                    }
                }
            }

            @Override
            public void e(g_2 process) {
            }

            @Override
            public void f(g_2 process) {
                Q.b_2.a(process);
            }

            @Override
            public s_2.c_2 g(g_2 process) {
                // Nine entries, one per column of the CREATE TABLE above. Only id has primary-key
                // position 1; every column is marked not null.
                final HashMap map = new HashMap(9);
                map.put("id", new Q.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                map.put("hours", new Q.e_2.a_2("hours", "INTEGER", true, 0, null, 1));
                map.put("minutes", new Q.e_2.a_2("minutes", "INTEGER", true, 0, null, 1));
                map.put("reminder_time", new Q.e_2.a_2("reminder_time", "INTEGER", true, 0, null, 1));
                map.put("reminder_tone", new Q.e_2.a_2("reminder_tone", "INTEGER", true, 0, null, 1));
                map.put("delay", new Q.e_2.a_2("delay", "INTEGER", true, 0, null, 1));
                map.put("reminder_name", new Q.e_2.a_2("reminder_name", "TEXT", true, 0, null, 1));
                map.put("reminder_note", new Q.e_2.a_2("reminder_note", "TEXT", true, 0, null, 1));
                map.put("expanded", new Q.e_2.a_2("expanded", "INTEGER", true, 0, null, 1));
                // Both sets are left empty.
                final HashSet hashSet = new HashSet(0);
                final HashSet hashSet2 = new HashSet(0);
                final Q.e_2 expected = new Q.e_2("reminders", map, hashSet, hashSet2);
                final Q.e_2 read = Q.e_2.a(process, "reminders");
                // The failure text names the table, the model class, and both the expected and the
                // found descriptions.
                if (!expected.equals(read)) {
                    return new s_2.c_2(false, "reminders(com.minolor.laclock.model.ReminderItem).\n Expected:\n" + expected + "\n Found:\n" + read);
                }
                return new s_2.c_2(true, null);
            }
        }
        , "08007eec3fcf7b273cc0f06beb4d1db4", "699498a0564d5d2f3ffd94bd1bb58f2c");
        final h_2.b_2 build = h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
        return configuration.c.a(build);
    }

    @Override
    public List k(Map map) {
        // Returns a new empty list for any map.
        return new ArrayList();
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    protected Map q() {
        final HashMap map = new HashMap();
        // ReminderDao is the only key.
        map.put(ReminderDao.class, ReminderDaoImpl.emptyList());
        return map;
    }

    @Override
    public ReminderDao getReminderDao() {
        ReminderDao dao;
        // Double-checked lazy init. The volatile field lets the fast path skip the lock, and the
        // second null check inside the lock stops two threads from creating two DAO instances.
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
    protected androidx.room.c_2 h() {
        final HashMap map = new HashMap(0);
        final HashMap map2 = new HashMap(0);
        // "reminders" is the only table name passed.
        return new androidx.room.c_2(this, map, map2, "reminders");
    }
}
