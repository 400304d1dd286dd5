/*
 * Implements ReminderDao with Room on the reminders table. Each write goes through a prebuilt
 * adapter that binds one Reminder's fields to a compiled statement inside a transaction. Reads map
 * each cursor row back into a Reminder by column name. Booleans are stored as integers 0 and 1 and
 * converted both ways. Every method calls assertNotMainThread, so callers must run these on a
 * background thread, as ReminderRepository does through Schedulers.io.
 */
package app.reminder;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReminderDaoImpl implements ReminderDao {
  private final RoomDatabase __db;

  /**
   * The insert and delete adapters are built once in the constructor and reused for every call.
   */
  private final EntityInsertionAdapter<Reminder> __insertAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __deleteAdapterOfReminder;

  public ReminderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Reminder with id 0 is inserted without an
        // explicit id. A nonzero id that already exists, say 5, makes OR REPLACE overwrite row 5
        // instead of failing.
        return "INSERT OR REPLACE INTO `reminders` (`id`,`hours`,`minutes`,`reminder_time`,`reminder_tone`,`delay`,`reminder_name`,`reminder_note`,`expanded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Reminder entity) {
        // Bind indexes 1 to 9 follow the column order in the query above, so the two must change
        // together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHours());
        statement.bindLong(3, entity.getMinutes());
        statement.bindLong(4, entity.getReminderTime());
        statement.bindLong(5, entity.getReminderTone());
        statement.bindLong(6, entity.getDelay());
        statement.bindString(7, entity.getReminderName());
        statement.bindString(8, entity.getReminderNote());
        // expanded is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = entity.getExpanded() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__deleteAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by id, so the other fields of the passed Reminder play no part in
        // the delete.
        return "DELETE FROM `reminders` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Reminder entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public int delete(final Reminder reminder) {
    // setTransactionSuccessful runs only when the adapter call returns without throwing, while
    // endTransaction runs in finally in every case, so endTransaction must stay last.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, so 0 means no row had that id.
      final int _total = __deleteAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Reminder reminder) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The returned value is the row id of the inserted or replaced row. The same
      // commit-or-roll-back transaction pattern as in delete applies here.
      final long _result = __insertAdapterOfReminder.insertAndReturnId(reminder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Reminder> getAll() {
    // Rows come back sorted by time of day: a reminder at 7:05 precedes one at 7:30, which
    // precedes one at 9:00.
    final String _sql = "SELECT * FROM reminders ORDER BY hours ASC, minutes ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    // The false argument asks DBUtil not to copy the cursor, and the null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws at this point
      // rather than partway through reading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time");
      final int _cursorIndexOfReminderTone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_tone");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_name");
      final int _cursorIndexOfReminderNote = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_note");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
      // An empty table gives an empty list, never null.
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
        // Any nonzero stored value reads back as true, mirroring the 1 or 0 written on insert.
        _tmpExpanded = _tmp != 0;
        _item = new Reminder(_tmpId,_tmpHours,_tmpMinutes,_tmpReminderTime,_tmpReminderTone,_tmpDelay,_tmpReminderName,_tmpReminderNote,_tmpExpanded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a primitive, a boolean or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
