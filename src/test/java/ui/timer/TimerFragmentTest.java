/*
 * Launches ClockActivity with the timer page selected and drives TimerFragment through its
 * data-bound views. The tests check the stored preferences, the label and progress ring, and the
 * input given to the enqueued work. setUp installs a test WorkManager with a synchronous executor
 * and a WorkerFactory that records the requested class name and returns a RunningWorker. Each test
 * sets that worker's progress by hand to feed the fragment. Static fields on RunningWorker pass
 * state between the factory, the worker and the tests, so setUp resets them first.
 */
package ui.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.minolor.laclock.MainLooper.idle;
import static com.minolor.laclock.MainLooper.idleUntil;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.CircleProgressBinding;
import app.utils.Preferences;

import com.google.common.util.concurrent.ListenableFuture;
import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;
import com.minolor.laclock.customviews.ProgressImageView;
import com.minolor.laclock.pages.timer.worker.AlarmWork;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Timer page hosted on page 1 of ClockActivity: time picker, start, progress, pause, alarm-clock
 * mode and restored progress. AlarmWork is stood in for by a worker that stays running and
 * publishes the progress a test hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerFragmentTest {
    private Application context;
    private Preferences prefs;
    private ActivityController<ClockActivity> controller;
    private TimerFragment fragment;

    /** Created for AlarmWork; keeps its input and stays running until cancelled. */
    public static class RunningWorker extends ListenableWorker {
        /**
         * The most recently started worker; startedInput polls until it is set.
         */
        static RunningWorker current;
        /**
         * Class name the factory was asked for, compared with AlarmWork's name.
         */
        static String requestedClass;
        // Held so that it is not collected, which would fail the work.
        CallbackToFutureAdapter.Completer<Result> completer;

        public RunningWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableFuture<Result> startWork() {
            current = this;
            // Nothing ever completes the future, so the work stays RUNNING until WorkManager
            // cancels it. The returned string only labels the future.
            return CallbackToFutureAdapter.getFuture(completer -> {
                this.completer = completer;
                return "running";
            });
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These statics outlive a single test, so they are cleared before each one.
        RunningWorker.current = null;
        RunningWorker.requestedClass = null;
        WorkerFactory factory = new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
                                                 @NonNull WorkerParameters params) {
                // Every request gets a RunningWorker, whatever class it names.
                RunningWorker.requestedClass = workerClassName;
                return new RunningWorker(appContext, params);
            }
        };
        // SynchronousExecutor runs WorkManager's internal tasks on the calling thread, so enqueue
        // and cancel take effect without waiting on another thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setWorkerFactory(factory).build());
        prefs = new Preferences(context);
        // The app reopens the page it showed last; the timer is page 1.
        prefs.putInt("page_index", 1);
        // The tone index is stored as the string "2"; the enqueued work input is expected to carry
        // it as the int 2.
        prefs.putString("alarm_tone_index", "2");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity all the way to destroyed so its fragment does not outlive the
            // test.
            controller.pause().stop().destroy();
        }
    }

    private void launch() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(ClockActivity.class).setup();
        idle();
        // The timer page is found by the tag f1; null here means it was not the page opened.
        fragment = (TimerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(fragment);
    }



    private CircleProgressBinding binding() {
        // The binding is fetched from the current root view each time, so it follows the view
        // after a recreate.
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    private TextView label() {
        return binding().label;
    }

    private ProgressImageView ring() {
        return binding().progressImage;
    }

    private void clickStart() {
        binding().fab.performClick();
        idle();
    }

    private List<WorkInfo> timerWork() throws Exception {
        // Looks up work by the tag -100, the same value the enqueued input carries as
        // alarm_work_tag.
        return WorkManager.getInstance(context).getWorkInfosByTag("-100").get();
    }

    private Data startedInput() {
        // Waits until WorkManager has created and started a worker after the click.
        idleUntil(() -> RunningWorker.current != null);
        return RunningWorker.current.getInputData();
    }

    @Test
    public void pickerResultIsStoredAndShownOnAFullRing() {
        launch();
        // The action button opens the time picker dialog, found by the tag time_picker.
        binding().actionButton.performClick();
        idle();
        DialogFragment picker = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("time_picker");
        assertNotNull(picker);
        AlertDialog dialog = (AlertDialog) picker.requireDialog();
        ((NumberPicker) dialog.findViewById(R.id.minPicker)).setValue(0);
        ((NumberPicker) dialog.findViewById(R.id.maxPicker)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.stepPicker)).setValue(30);
        ((CheckBox) dialog.findViewById(R.id.checkBox)).setChecked(false);
        // With the values 0, 1 and 30 and the box unchecked, confirming must store 90 seconds and
        // show 00:01:30.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(90, prefs.getInt("alarm_time_seconds"));
        assertEquals("00:01:30", label().getText().toString());
        // The ring counts in milliseconds: 90 s gives a max and progress of 90_000, a full ring
        // before any start.
        assertEquals(90_000, ring().getMax());
        assertEquals(90_000, ring().getProgress());
    }

    @Test
    public void startEnqueuesAlarmWorkForTheDurationAndTone() throws Exception {
        prefs.putInt("alarm_time_seconds", 90);
        launch();
        long before = System.currentTimeMillis();
        clickStart();

        Data input = startedInput();
        assertEquals(AlarmWork.class.getName(), RunningWorker.requestedClass);
        // Exactly one work request carries the timer's tag.
        assertEquals(1, timerWork().size());
        long alarmTime = input.getLong("alarm_time", 0L);
        // alarm_time must be 90 s after the click, bounded by the clock read before the click and
        // the clock read now.
        assertTrue(alarmTime >= before + 90_000 && alarmTime <= System.currentTimeMillis() + 90_000);
        assertEquals(2, input.getInt("alarm_tone_index", -1));
        assertEquals("-100", input.getString("alarm_work_tag"));
    }

    @Test
    public void runningProgressUpdatesTextAndRing() throws Exception {
        prefs.putInt("alarm_time_seconds", 90);
        launch();
        clickStart();
        startedInput();

        // The label and the ring follow separate progress keys: the formatted string feeds the
        // label, and the millisecond value feeds the ring.
        RunningWorker.current.setProgressAsync(new Data.Builder().putString("progress_time_formatted_string", "00:01:20").build());
        idleUntil(() -> "00:01:20".equals(label().getText().toString()));
        RunningWorker.current.setProgressAsync(new Data.Builder().putLong("progress_long_milliseconds", 79_500L).build());
        idleUntil(() -> ring().getProgress() == 79_500);
    }

    @Test
    public void pauseCancelsTheWorkAndResetsToTheFullDuration() throws Exception {
        prefs.putInt("alarm_time_seconds", 90);
        launch();
        clickStart();
        startedInput();
        // Half the duration, 45_000 of 90_000 ms.
        RunningWorker.current.setProgressAsync(new Data.Builder().putLong("progress_long_milliseconds", 45_000L).build());
        idleUntil(() -> ring().getProgress() == 45_000);

        // A second click on the same button pauses, which must move the work to CANCELLED.
        clickStart();
        idleUntil(() -> {
            try {
                return timerWork().get(0).getState() == WorkInfo.State.CANCELLED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        idle();
        // After the cancel, the label, the ring and the saved alarm_progress_time all return to
        // the full 90 s.
        assertEquals("00:01:30", label().getText().toString());
        assertEquals(90_000, ring().getProgress());
        assertEquals(90_000L, prefs.getLong("alarm_progress_time"));

        // A new countdown after the stop goes on showing through a recreate (rotation).
        fragment.complete(50, false);
        // Cleared so that startedInput waits for the new worker instead of returning the cancelled
        // one.
        RunningWorker.current = null;
        clickStart();
        startedInput();
        RunningWorker.current.setProgressAsync(new Data.Builder()
                .putString("progress_time_formatted_string", "00:00:40").putLong("progress_long_milliseconds", 40_000L).build());
        idleUntil(() -> ring().getProgress() == 40_000);
        // recreate rebuilds the activity and its fragments, so the fragment is looked up again by
        // its tag.
        controller.recreate();
        idle();
        fragment = (TimerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        // Runs the pending bindings so the views hold the restored values before they are checked.
        binding().executePendingBindings();
        assertEquals(View.VISIBLE, binding().circleMask.getVisibility());
        assertEquals("00:00:40", label().getText().toString());
        assertEquals(40_000, ring().getProgress());
    }

    @Test
    public void alarmClockTimeEarlierThanNowIsScheduledForTomorrow() throws Exception {
        Calendar now = Calendar.getInstance();
        // Seconds since midnight; for example 14:05:10 gives 14*3600 + 5*60 + 10 = 50710.
        int secondOfDay = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // An hour earlier, or midnight in the first two hours of the day.
        int earlier = Math.max(0, secondOfDay - 3600);
        // With this flag on, alarm_time_seconds is read as a time of day instead of a duration.
        prefs.putBoolean("use_timer_as_alarm_clock", true);
        prefs.putInt("alarm_time_seconds", earlier);
        launch();
        clickStart();

        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, earlier / 3600);
        expected.set(Calendar.MINUTE, earlier / 60 % 60);
        expected.set(Calendar.SECOND, earlier % 60);
        // A time already past today is expected on the following day; for example, at 14:05:10 a
        // setting of 13:05:10 must fire tomorrow at 13:05:10.
        expected.add(Calendar.DATE, 1);
        long alarmTime = startedInput().getLong("alarm_time", 0L);
        // A two-second tolerance covers the time between the click and building the expected
        // calendar.
        assertTrue(Math.abs(alarmTime - expected.getTimeInMillis()) < 2_000);
    }

    @Test
    public void savedProgressOutsideTheDurationRestartsFromTheFullDuration() throws Exception {
        prefs.putInt("alarm_time_seconds", 90);
        // 200 s of saved progress is longer than the 90 s duration.
        prefs.putLong("alarm_progress_time", 200_000L);
        launch();
        long before = System.currentTimeMillis();
        clickStart();

        long alarmTime = startedInput().getLong("alarm_time", 0L);
        assertTrue(alarmTime >= before + 90_000 && alarmTime <= System.currentTimeMillis() + 90_000);
        // The out-of-range value is replaced by the full duration, 90_000 ms.
        assertEquals(90_000L, prefs.getLong("alarm_progress_time"));
    }

    @Test
    public void savedProgressInsideTheDurationIsResumed() throws Exception {
        prefs.putInt("alarm_time_seconds", 90);
        // 30 s of saved progress lies within the 90 s duration.
        prefs.putLong("alarm_progress_time", 30_000L);
        launch();
        // At launch the label already shows the saved remainder, before any start.
        assertEquals("00:00:30", label().getText().toString());
        long before = System.currentTimeMillis();
        clickStart();

        long alarmTime = startedInput().getLong("alarm_time", 0L);
        // The countdown resumes from the saved 30 s instead of restarting from 90 s.
        assertTrue(alarmTime >= before + 30_000 && alarmTime <= System.currentTimeMillis() + 30_000);
    }
}
