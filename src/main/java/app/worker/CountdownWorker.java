package app.worker;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.work.Data;
import androidx.work.WorkInfo;

import app.circle.CircleViewModel;
import app.reminder2.ReminderScheduler;

import com.minolor.laclock.customviews.ProgressImageView;
import com.minolor.laclock.pages.timer.worker.AlarmWork;

/**
 * Runs the timer page's countdown as AlarmWork under the work tag "-100" and shows its progress in
 * the view model and on the ring.
 */
public final class CountdownWorker extends ReminderScheduler {
    private final CircleViewModel viewModel;
    private final ProgressImageView progressView;

    public CountdownWorker(Context context, CircleViewModel viewModel, LifecycleOwner owner, ProgressImageView progressView) {
        super(context, AlarmWork.class, "-100", owner);
        this.viewModel = viewModel;
        this.progressView = progressView;
        // Picks up a countdown that was started before this view existed, so isActive is right.
        resumeWork();
    }

    /**
     * AlarmWork leaves a message only when the countdown ran to its end; cancelled or failed work
     * has none.
     */
    @Override
    public void onMessage(String message) {
        viewModel.setEnabled(true);
        viewModel.setDone(message != null);
    }

    @Override
    public void onWorkResumed() {
        viewModel.clearDone();
        viewModel.setBusy(true);
    }

    /**
     * AlarmWork publishes either the formatted time left (about once a second) or the raw
     * milliseconds left (on the other ticks).
     */
    @Override
    public void onWorkRunning(WorkInfo info) {
        viewModel.setEnabled(true);
        Data progress = info.getProgress();
        String text = progress.getString("progress_time_formatted_string");
        if (text != null) {
            viewModel.setTimerText(text);
        }
        long millis = progress.getLong("progress_long_milliseconds", -1L);
        if (millis >= 0) {
            viewModel.setProgressMillis(millis);
            progressView.setProgress((int) millis);
        }
    }
}
