package app.reminder;

import O.h_2;
import O.i_2;
import O.q_2;
import O.t_2;

import Q.a_2;
import Q.b_2;

import S.k_2;

import android.database.Cursor;

import app.model.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReminderDaoImpl implements ReminderDao {
  private final q_2 __db;

  private final i_2<Reminder> __insertAdapterOfReminder;

  private final h_2<Reminder> __deleteAdapterOfReminder;

  public ReminderDaoImpl(final q_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfReminder = new i_2<Reminder>(__db) {
      @Override
      protected String e() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid; a non-zero id that
        // already exists replaces that row through OR REPLACE.
        return "INSERT OR REPLACE INTO `reminders` (`id`,`hours`,`minutes`,`reminder_time`,`reminder_tone`,`delay`,`reminder_name`,`reminder_note`,`expanded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement,
          final Reminder entity) {
        // Bind indexes are 1-based and must follow the column order in the statement above.
        statement.C(1, entity.getId());
        statement.C(2, entity.getHours());
        statement.C(3, entity.getMinutes());
        statement.C(4, entity.getReminderTime());
        statement.C(5, entity.getReminderTone());
        statement.C(6, entity.getDelay());
        statement.m(7, entity.getReminderName());
        statement.m(8, entity.getReminderNote());
        // Stored as 1 or 0; getAll reads any non-zero value back as true.
        final int _tmp = entity.getExpanded() ? 1 : 0;
        statement.C(9, _tmp);
      }
    };
    this.__deleteAdapterOfReminder = new h_2<Reminder>(__db) {
      @Override
      protected String e() {
        // Only the id is bound, so the other fields of the passed reminder do not affect which row
        // goes.
        return "DELETE FROM `reminders` WHERE `id` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final Reminder entity) {
        statement.C(1, entity.getId());
      }
    };
  }

  @Override
  public int delete(final Reminder reminder) {
    // D runs only when the adapter call returns without throwing, while j runs in finally in every
    // case, so j must stay last.
    __db.d();
    __db.e();
    try {
      // 0 when no row has that id, 1 when one row is removed.
      final int _total = __deleteAdapterOfReminder.j(reminder);
      __db.D();
      return _total;
    } finally {
      __db.j();
    }
  }

  @Override
  public long insert(final Reminder reminder) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertAdapterOfReminder.k(reminder);
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public List<Reminder> getAll() {
    // Sorted by hours, then minutes, so a reminder at 7:05 comes before one at 7:30 and before one
    // at 8:00. An empty table gives an empty list.
    final String _sql = "SELECT * FROM reminders ORDER BY hours ASC, minutes ASC";
    final t_2 _statement = t_2.c(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfHours = a_2.e(_cursor, "hours");
      final int _cursorIndexOfMinutes = a_2.e(_cursor, "minutes");
      final int _cursorIndexOfReminderTime = a_2.e(_cursor, "reminder_time");
      final int _cursorIndexOfReminderTone = a_2.e(_cursor, "reminder_tone");
      final int _cursorIndexOfDelay = a_2.e(_cursor, "delay");
      final int _cursorIndexOfReminderName = a_2.e(_cursor, "reminder_name");
      final int _cursorIndexOfReminderNote = a_2.e(_cursor, "reminder_note");
      final int _cursorIndexOfExpanded = a_2.e(_cursor, "expanded");
      // Sized from the row count so a full read needs no regrowth.
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reminder _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        final int _tmpReminderTone;
        _tmpReminderTone = _cursor.getInt(_cursorIndexOfReminderTone);
        final long _tmpDelay;
        _tmpDelay = _cursor.getLong(_cursorIndexOfDelay);
        final String _tmpReminderName;
        _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
        final String _tmpReminderNote;
        _tmpReminderNote = _cursor.getString(_cursorIndexOfReminderNote);
        final boolean _tmpExpanded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExpanded);
        // Any non-zero value maps to true, matching the 1 or 0 written by insert.
        _tmpExpanded = _tmp != 0;
        _item = new Reminder(_tmpId,_tmpHours,_tmpMinutes,_tmpReminderTime,_tmpReminderTone,_tmpDelay,_tmpReminderName,_tmpReminderNote,_tmpExpanded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even when a row fails to map.
      _cursor.close();
      _statement.h();
    }
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
