package app.controller;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

import app.circle.CircleViewModel;
import app.reminder2.ReminderScheduler;
import app.utils.Preferences;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import listeners.Callback;

/**
 * The start button stops a running countdown and starts one otherwise. In alarm-clock mode a start
 * always aims at the next occurrence of the chosen time of day, so it goes through startAlarmClock, which
 * schedules the full configured value.
 */
public final class StartButtonController {

    public StartButtonController(FloatingActionButton startTimerButton, CircleViewModel viewModel, Preferences prefs, LifecycleOwner owner, ReminderScheduler worker, Callback callback) {
        startTimerButton.setOnClickListener(view -> {
            // Disabled until the worker reports the work running or finished, so a second click
            // cannot schedule the countdown twice.
            viewModel.setEnabled(false);
            if (worker.isActive()) {
                callback.stop();
                return;
            }

            // A finished countdown leaves the mask on until the next start.
            if (Intrinsics.areEqual(viewModel.getDone().getValue(), true)) {
                viewModel.setDone(false);
            }
            if (prefs.getBoolean("use_timer_as_alarm_clock", false)) {
                callback.startAlarmClock();
            } else {
                callback.resume();
            }
            viewModel.setBusy(true);
        });
    }
}
