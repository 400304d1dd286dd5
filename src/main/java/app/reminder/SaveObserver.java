/*
 * Forwards the outcome of a background save or delete to a ReminderCallback. On success, the
 * numeric result goes to onSaved along with the delete flag and the reminder that was passed in.
 * On failure, only the error message goes to onError. With a null callback, both outcomes are
 * dropped.
 */
package app.reminder;

import app.model.Reminder;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SaveObserver extends DisposableSingleObserver {
    final ReminderCallback callback;
    final boolean delete;
    final Reminder reminder;
    private final String label;

    SaveObserver(boolean delete, ReminderCallback callback, Reminder reminder) {
        super();
        this.delete = delete;
        this.callback = callback;
        this.reminder = reminder;
        this.label = delete ? "'Delete'" : "'Insert'";
    }

    @Override
    public final void onSuccess(Object obj) {
        // The emitted value is a Long: a row count such as 1 for a delete, or the row id for an
        // insert.
        notifySaved(((Number) obj).longValue());
    }

    public final void notifySaved(long l) {
        ReminderCallback reminderCallback = callback;
        if (reminderCallback != null) {
            // The reminder handed back is the original object, so its id stays as it was before
            // the insert; the new id is only in l.
            reminderCallback.onSaved(l, delete, reminder);
        }
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ReminderCallback reminderCallback = callback;
        if (reminderCallback != null) {
            // getMessage may be null, so callers must accept a null message.
            reminderCallback.onError(e.getMessage());
        }
    }
}
