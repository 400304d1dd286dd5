/*
 * Holds the timer screen's state: a reminder count, observable loading and empty-text flags, and a
 * state flow of the latest ReminderChange. bindTimerService binds the timer service and passes it
 * a messenger inside the bind intent. The service connection is built with this view model, and
 * onTimerState stores each report as a new flow value for collectors to see. stopRinging and
 * unbindTimerService go through that same connection.
 */
package timerui;

import app.model.ReminderChange;
import reminderui.TimerListener;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerServiceConnection;

import android.content.Context;
import android.content.Intent;
import android.os.Messenger;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.playback.TimerNotifier;

public final class TimerViewModel extends ViewModel implements TimerListener {
    private int reminderCount;
    private final TimerServiceConnection serviceConnection;
    private final ObservableBoolean loading;
    private final ObservableBoolean emptyTextVisible;
    private final MutableStateFlow<ReminderChange> timerState;

    public TimerViewModel() {
        this.serviceConnection = new TimerServiceConnection(null, this);
        this.loading = new ObservableBoolean(false);
        this.emptyTextVisible = new ObservableBoolean(false);
        // The flow starts with id "-1" and false, so getCurrentTimer has a value before the first
        // report arrives.
        this.timerState = StateFlowKt.MutableStateFlow(new ReminderChange("-1", false));
    }

    public final void bindTimerService(FragmentActivity activity, Messenger messenger) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        Intent i = TimerNotifier.Companion.createPlayerServiceIntent(activity);
        i.putExtra("com.minolor.laclock.timer.service.MESSENGER", messenger);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        activity.bindService(i, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final int getReminderCount() {
        return this.reminderCount;
    }

    public final ReminderChange getCurrentTimer() {
        return (ReminderChange) this.timerState.getValue();
    }

    public final StateFlow<ReminderChange> getTimerFlow() {
        // Callers get a read-only view and can't set the value, but stopRinging still changes the
        // current object in place.
        return FlowKt.asStateFlow(this.timerState);
    }

    public final ObservableBoolean getEmptyTextVisible() {
        return this.emptyTextVisible;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public final void setReminderCount(int reminderCount) {
        this.reminderCount = reminderCount;
    }

    public final void setEmptyTextVisible(boolean visible) {
        this.emptyTextVisible.set(visible);
    }

    public final void stopRinging() {
        // Clearing handled on the current object does not replace it, so the state flow emits
        // nothing for this change.
        this.serviceConnection.stopRinging();
        ((ReminderChange) this.timerState.getValue()).setHandled(false);
    }

    public final void unbindTimerService(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unbinding a connection that is not bound throws IllegalArgumentException, so the
        // connection is checked first.
        if (this.serviceConnection.isBound()) {
            activity.unbindService(this.serviceConnection);
        }
    }

    @Override
    public void onTimerState(String id, boolean prepared) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Each report stores a fresh object, so the next report doesn't carry over the object that
        // stopRinging changed.
        this.timerState.setValue(new ReminderChange(id, prepared));
    }
}
