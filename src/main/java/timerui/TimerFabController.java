/*
 * Wires a floating action button to two jobs. A click builds a new expanded Reminder named after
 * the timer tab label and the next reminder number, then hands it to the listener's saveReminder.
 * toggleRotation turns the button between 180 and 0 degrees, reading the animator's last duration
 * to tell which way to go.
 */
package timerui;

import com.minolor.laclock.R;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.Reminder;
import app.reminders.listener.ReminderListener;

public final class TimerFabController {
    private final FloatingActionButton fab;
    private final long rotationDuration;

    public TimerFabController(FloatingActionButton fab, TimerViewModel viewModel, ReminderListener fragment) {
        Intrinsics.checkNotNullParameter(fab, "fab");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fab = fab;
        // The forward turn uses 540 ms and the turn back 530 ms, so the two states can be told
        // apart by duration.
        rotationDuration = 540L;
        fab.setOnClickListener(view -> {
            onFabClicked(fab, viewModel, fragment, view);
        });
    }

    public static void onFabClicked(FloatingActionButton button, TimerViewModel viewModel, ReminderListener fragment, View view) {
        Context context = button.getContext();
        int res = R.string.tab_timer;
        // The label plus the next number, so an empty list gives the tab label followed by "1".
        String title = context.getString(res) + " " + (viewModel.getReminderCount() + 1);
        // Apart from the name and the expanded flag set below, every field starts at zero, empty
        // or false.
        Reminder reminder = new Reminder(0L, 0, 0, 0L, 0, 0L, "", "", false);
        reminder.setExpanded(true);
        reminder.setReminderName(title);
        fragment.saveReminder(reminder);
    }

    private final void animateRotation(FloatingActionButton button, long duration, float rotation) {
        button.animate().setDuration(duration)
                .rotation(rotation)
                .setListener(new EmptyAnimatorListener());
    }

    public final View getFab() {
        return this.fab;
    }

    // The animation duration doubles as the current rotation state.
    public final void toggleRotation() {
        // The view animator keeps the last duration it was given. The first call sees a duration
        // other than 540, so it turns to 180 with 540. The next call sees 540 and turns back to 0
        // with 530. The call after that sees 530, which is not 540, so it turns forward again.
        long duration = this.fab.animate().getDuration();
        long rotationDuration = this.rotationDuration;
        if (duration != rotationDuration) {
            FloatingActionButton fab = this.fab;
            this.animateRotation(fab, rotationDuration, 180.0F);
        } else {
            FloatingActionButton fab = this.fab;
            this.animateRotation(fab, rotationDuration - 10L, 0.0F);
        }
    }
}
