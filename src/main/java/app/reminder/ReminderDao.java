/*
 * Data-access contract for reminders: list all rows, insert one, delete one.
 */
package app.reminder;

import app.model.Reminder;

import java.util.List;

public interface ReminderDao {

    List<Reminder> getAll();

    long insert(Reminder reminder);

    int delete(Reminder reminder);
}
