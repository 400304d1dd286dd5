/*
 * Forwards the outcome of a background reminder query to a ReminderCallback: a loaded list goes to
 * onLoaded together with the name given at construction, and a failure goes to onError as its
 * message. With a null callback, both outcomes are silently dropped.
 */
package app.reminder;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoadObserver extends DisposableSingleObserver {
    final ReminderCallback callback;
    final String name;

    LoadObserver(ReminderCallback callback, String name) {
        super();
        this.callback = callback;
        this.name = name;
    }

    @Override
    final public void onSuccess(Object value) {
        // The value is the List built by the repository's getAll query, so the unchecked cast
        // holds.
        notifyLoaded((List) value);
    }

    public void notifyLoaded(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ReminderCallback reminderCallback = callback;
        if (reminderCallback != null) {
            reminderCallback.onLoaded(list, name);
        }
    }

    @Override
    final public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        ReminderCallback reminderCallback = callback;
        if (reminderCallback != null) {
            // getMessage may be null, and only the message reaches the callback, not the
            // throwable.
            reminderCallback.onError(th.getMessage());
        }
    }
}
