/*
 * Receives reminder load and save results and failures; the repository delivers them on the
 * Android main thread.
 */
package app.reminder;

import app.model.Reminder;

import java.util.List;

public interface ReminderCallback {
    void onLoaded(List<Reminder> reminders, String name);
    void onSaved(long id, boolean isDeleted, Reminder item);
    void onError(String message);
}
