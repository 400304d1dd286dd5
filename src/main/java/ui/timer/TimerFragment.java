/*
 * Drives a countdown and alarm-clock screen backed by a CircleViewModel kept in this fragment's
 * own store. onCreateView loads duration, saved progress, mode and font from Preferences, restores
 * the view model and progress bar, then wires a CountdownWorker and two button controllers that
 * call back into complete, stop, resume and startAlarmClock. Every progress change goes through
 * updateProgress, which refreshes the bar and timer text and saves the value under
 * alarm_progress_time for restoreState to reload. Scheduling goes through buildTask, which turns a
 * duration into an absolute trigger time, or in alarm-clock mode into the next occurrence of a
 * time of day.
 */
package ui.timer;

import app.model.Reminder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.CircleProgressBinding;
import app.clock.Typefaces;
import app.reminder2.ReminderScheduler;
import app.utils.DateTimeText;
import app.utils.Preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minolor.laclock.customviews.CircleMaskView;
import com.minolor.laclock.customviews.ProgressImageView;

import app.circle.CircleViewModel;

import app.controller.ResetButtonController;
import app.controller.StartButtonController;

import app.worker.CountdownWorker;

import listeners.Callback;

import java.util.Calendar;

/**
 * Timer screen whose button controllers report back through the Callback methods. The prefs and
 * worker fields are set only in onCreateView, so complete, stop, resume, startAlarmClock and
 * setAlarmClockMode throw if they are called before the view exists.
 */
public final class TimerFragment extends Fragment implements Callback {

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * Resolved on the first getValue call through the suppliers built in the constructor.
     */
    private final Lazy viewModel;
    private TextView timerText;
    /**
     * Null until onCreateView; restoreState and setProgressValues skip bar updates while it is
     * null.
     */
    private ProgressImageView progressView;
    /**
     * Holds the CountdownWorker built in onCreateView; used to schedule and cancel the countdown.
     */
    private ReminderScheduler worker;
    private Preferences prefs;

    public TimerFragment() {
        super();

        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The owner supplier returns this fragment, so the view model is scoped to the fragment's
        // store; NONE means the lazy takes no lock, so it must be used from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));

        // All three suppliers share ownerLazy, and the null extras producer lets the owner's
        // default extras apply.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CircleViewModel.class), new StoreSupplier(ownerLazy), new ExtrasSupplier(null, ownerLazy), new FactorySupplier(this, ownerLazy));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own layout inflater rather than the parameter, and without
        // a container; only the root view is returned.
        CircleProgressBinding binding = CircleProgressBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // Lets LiveData used in the layout's binding expressions update the views while this view
        // lifecycle is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        CircleMaskView circleMaskView = binding.circleMask;
        ReminderScheduler.Companion companion = ReminderScheduler.companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        circleMaskView.setMaskColor(companion.resolvePrimaryColor(requireContext));

        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // Must be assigned before the reads below and before restoreState, because every prefs
        // read throws while it is unset.
        prefs = new Preferences(requireContext2);

        CircleViewModel viewModel = getViewModel();
        Preferences preferences = prefs;
        if (preferences == null) {
            // This call throws, so the null assignment after it never runs; the same guard
            // precedes each later read of prefs and worker.
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences = null;
        }
        viewModel.setAlarmClockMode(preferences.getBoolean("use_timer_as_alarm_clock", false));
        Preferences preferences2 = prefs;
        if (preferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences2 = null;
        }
        String fontIndex = preferences2.getString("typeface_timer_font_index", "0");
        // A missing value falls back to font 0, and a stored non-numeric string makes parseInt
        // throw NumberFormatException.
        int parseInt = fontIndex != null ? Integer.parseInt(fontIndex) : 0;
        AppCompatTextView appCompatTextView = binding.label;
        Typefaces.Companion companion2 = Typefaces.companion;
        Context context = appCompatTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        appCompatTextView.setTypeface(companion2.getTypeface(context, parseInt));
        timerText = appCompatTextView;
        // Assigned before restoreState so the restored progress reaches the bar instead of being
        // skipped.
        progressView = binding.progressImage;
        restoreState();

        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
        CircleViewModel viewModel2 = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Created after restoreState and before the start controller, which receives it.
        worker = new CountdownWorker(requireContext3, viewModel2, viewLifecycleOwner, progressView);

        AppCompatButton appCompatButton = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "resetTimerTaskButton");
        CircleViewModel viewModel3 = getViewModel();
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        // The controller is not kept in a field; it reports back through this fragment as its
        // Callback.
        new ResetButtonController(appCompatButton, viewModel3, supportFragmentManager, viewLifecycleOwner2, this);

        FloatingActionButton floatingActionButton = binding.fab;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "startTimerButton");
        CircleViewModel viewModel4 = getViewModel();
        Preferences preferences3 = prefs;
        if (preferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences3 = null;
        }
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        ReminderScheduler reminderScheduler = worker;
        if (reminderScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("worker");
            reminderScheduler = null;
        }
        new StartButtonController(floatingActionButton, viewModel4, preferences3, viewLifecycleOwner3, reminderScheduler, this);

        CircleViewModel viewModel5 = getViewModel();
        // On true the countdown has finished: the mask switches to the secondary color, running is
        // set and progress drops to 0 and is saved. On false the mask returns to the primary color
        // and, if the run state is true, progress resets to the full duration, so 90 seconds gives
        // 90000 ms.
        viewModel5.getDone().observe(getViewLifecycleOwner(), new FunctionObserver((value) -> {
            viewModel5.setBusy(false);
            if (((Boolean) value).booleanValue()) {
                binding.circleMask.setMaskColor(ReminderScheduler.companion.getSecondaryColor());
                viewModel5.setRunning(true);
                updateProgress(0L);
            } else {
                binding.circleMask.setMaskColor(ReminderScheduler.companion.getPrimaryColor());
                if (Intrinsics.areEqual(viewModel5.getRunState().getValue(), true)) {
                    updateProgress(secondsToMillis(viewModel5.getAlarmSeconds()));
                }
            }
            return Unit.INSTANCE;
        }));

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Registers the view model with the activity. This must stay paired with the unregister in onResume.
     */
    public void onPause() {
        super.onPause();
        CircleViewModel viewModel = getViewModel();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        viewModel.register(requireActivity);
    }

    public void onResume() {
        super.onResume();
        CircleViewModel viewModel = getViewModel();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        viewModel.unregister(requireActivity);
    }

    private final CircleViewModel getViewModel() {
        return (CircleViewModel) viewModel.getValue();
    }

    private final boolean isAlarmMode() {
        return getViewModel().getConfig().isAlarmClock();
    }

    /**
     * Rebuilds view model state from prefs, with the duration stored in seconds and the progress
     * in milliseconds. For example, alarm_time_seconds 300 with no saved progress gives progress
     * 300000 ms.
     */
    private final void restoreState() {
        CircleViewModel viewModel = getViewModel();

        Preferences preferences = prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences = null;
        }

        int parseInt = preferences.getInt("alarm_time_seconds");
        viewModel.setAlarmSeconds(parseInt);

        Preferences preferences2 = prefs;
        if (preferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences2 = null;
        }

        viewModel.setProgressMillis(preferences2.getLong("alarm_progress_time"));

        // Zero means nothing was saved, so the timer starts at its full duration.
        if (viewModel.getProgressMillis() == 0L) {
            viewModel.setProgressMillis(secondsToMillis(viewModel.getAlarmSeconds()));
        }

        DateTimeText.Companion companion = DateTimeText.Companion;
        // Alarm mode shows the configured time of day taken from the seconds value; otherwise it
        // shows the remaining progress.
        viewModel.setTimerText(isAlarmMode() ?
                companion.formatDuration(secondsToMillis(viewModel.getAlarmSeconds()), false) :
                companion.formatDuration(viewModel.getProgressMillis(), false));

        viewModel.setRunning(true);
        // In alarm mode the bar's maximum equals the saved progress, so it shows full. Otherwise
        // the maximum is the full duration and the bar shows the share left, so 150000 of 300000
        // ms is half.
        if (isAlarmMode()) {
            ProgressImageView progressView = this.progressView;
            if (progressView != null) {
                progressView.setMax((int) viewModel.getProgressMillis());
                progressView.setProgress((int) viewModel.getProgressMillis());
            }
        } else {
            ProgressImageView progressView2 = this.progressView;
            if (progressView2 != null) {
                progressView2.setMax((int) secondsToMillis(viewModel.getAlarmSeconds()));
                progressView2.setProgress((int) viewModel.getProgressMillis());
            }
        }
    }

    /**
     * Public so the timer font can change after setup; it does nothing until onCreateView has set
     * timerText.
     */
    public final void applyFontIndex(int parseInt) {
        TextView textView = this.timerText;
        if (textView != null) {
            Typefaces.Companion companion = Typefaces.companion;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            textView.setTypeface(companion.getTypeface(requireContext, parseInt));
        }
    }

    /**
     * Updates the view model, sets the bar to full at the new value, reformats the timer text and
     * saves the value so restoreState can reload it.
     */
    private final void updateProgress(long j) {
        CircleViewModel viewModel = getViewModel();
        viewModel.setProgressMillis(j);

        setProgressValues((int) viewModel.getProgressMillis());

        DateTimeText.Companion companion = DateTimeText.Companion;
        viewModel.setTimerText(companion.formatDuration(viewModel.getProgressMillis(), false));

        Preferences preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences = null;
        }

        preferences.putLong("alarm_progress_time", viewModel.getProgressMillis());
    }

    /**
     * Maximum and progress get the same value, so the bar is full and the new value becomes its
     * scale.
     */
    private final void setProgressValues(int i) {
        ProgressImageView progressView = this.progressView;
        if (progressView != null) {
            progressView.setMax(i);
            progressView.setProgress(i);
        }
    }

    /**
     * Saves the new duration and mode, then resets progress to the full duration, so 45 seconds
     * stores a progress of 45000 ms.
     */
    public void complete(int seconds, boolean alarmClock) {
        Preferences preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences = null;
        }
        preferences.putInt("alarm_time_seconds", seconds);

        preferences.putBoolean("use_timer_as_alarm_clock", alarmClock);

        updateProgress(secondsToMillis(seconds));
    }

    private final long secondsToMillis(int i) {
        // Widened to long before multiplying, so large second counts do not overflow int
        // arithmetic.
        return ((long) i) * 1000;
    }

    public final void setAlarmClockMode(boolean enabled) {
        getViewModel().setAlarmClockMode(enabled);
        // Changing the mode discards any running countdown through restartTimer.
        restartTimer();
    }

    /**
     * Resets progress to the full duration and saves it before cancelling the scheduled work; stop
     * and setAlarmClockMode both end here.
     */
    private final void restartTimer() {
        CircleViewModel viewModel = getViewModel();
        viewModel.setRunning(true);
        updateProgress(secondsToMillis(viewModel.getAlarmSeconds()));

        ReminderScheduler worker = this.worker;
        if (worker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("worker");
            worker = null;
        }

        worker.cancelWork();
    }

    public void stop() {
        restartTimer();
    }

    public void resume() {
        CircleViewModel viewModel = getViewModel();
        long secondsToMillis = secondsToMillis(viewModel.getAlarmSeconds());
        long progressMillis = viewModel.getProgressMillis();
        boolean continueSaved = false;
        // Continue from the saved progress only if it lies within the configured duration
        if (1 <= progressMillis && progressMillis < secondsToMillis) {
            continueSaved = true;
        }

        // For example, 60 configured seconds give 60000 ms. A saved 30000 continues from 30000,
        // while a saved 0 or 60000 restarts at 60000 and overwrites the saved progress.
        secondsToMillis = continueSaved ? viewModel.getProgressMillis() : secondsToMillis;

        if (!continueSaved) {
            updateProgress(secondsToMillis);
        }

        ReminderScheduler worker = this.worker;
        if (worker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("worker");
            worker = null;
        }

        worker.schedule(buildTask(secondsToMillis));
    }

    public void startAlarmClock() {
        ReminderScheduler worker = this.worker;
        if (worker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("worker");
            worker = null;
        }

        // Starts from the full configured duration and ignores saved progress; in alarm mode
        // buildTask turns that value into a time of day.
        worker.schedule(buildTask(secondsToMillis(getViewModel().getAlarmSeconds())));
    }

    /**
     * In alarm mode millis is split into hour, minute and second of day. Otherwise it is a delay
     * from now. The milliseconds field of the target keeps the current value.
     */
    private final Reminder buildTask(long millis) {
        Calendar calendar = Calendar.getInstance();
        // This calendar is now; the branches below either add to it or compare a target against
        // it.
        calendar.setTimeInMillis(System.currentTimeMillis());

        long timeInMillis;
        if (isAlarmMode()) {
            // In alarm-clock mode the value is a time of day: fire at its next occurrence
            Calendar calendar2 = Calendar.getInstance();
            ResetButtonController.Companion companion = ResetButtonController.companion;
            Integer[] splitTime = companion.splitTime(millis);
            calendar2.set(Calendar.HOUR_OF_DAY, splitTime[0]);
            calendar2.set(Calendar.MINUTE, splitTime[1]);
            calendar2.set(Calendar.SECOND, splitTime[2]);

            // A time already past today moves to tomorrow, so at 22:00 a 07:00 target fires the
            // next morning.
            if (calendar2.before(calendar)) {
                calendar2.add(Calendar.DATE, 1);
            }

            // Progress becomes the time left until the trigger: from 22:00 to 07:00 is 9 hours, or
            // 32400000 ms, and this value is also saved.
            updateProgress(calendar2.getTimeInMillis() - calendar.getTimeInMillis());
            timeInMillis = calendar2.getTimeInMillis();
        } else {
            // Outside alarm mode the trigger is now plus millis, so 90000 ms gives a time 90
            // seconds ahead.
            calendar.add(Calendar.MILLISECOND, (int) millis);
            timeInMillis = calendar.getTimeInMillis();
        }

        Preferences preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            preferences = null;
        }
        // The tone index falls back to 0 when missing, and a non-numeric stored value throws.
        String string = preferences.getString("alarm_tone_index", "0");
        return new Reminder(-100L, 0, 0, timeInMillis, string != null ? Integer.parseInt(string) : 0, 0L, "", "", false);
    }
}
