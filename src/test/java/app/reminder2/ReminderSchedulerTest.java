/*
 * Drives an anonymous ReminderScheduler subclass against the synchronous test WorkManager, with
 * RecordingWorker as the worker class and an Owner held at RESUMED. One test schedules a reminder,
 * lets its initial delay pass through the test driver, checks the input the worker read, and waits
 * for the worker's output to reach onMessage. The other test cancels before the work can run.
 */
package app.reminder2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.model.Reminder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ReminderScheduler: one OneTimeWorkRequest per reminder under the scheduler's tag, carrying the
 * reminder as input data; cancelWork cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerTest {
    /**
     * The tag given to the scheduler, which the worker reads back as alarm_work_tag.
     */
    private static final String TAG = "12";

    private Application context;
    /**
     * Filled by the subclass's onMessage in arrival order.
     */
    private final List<String> messages = new ArrayList<>();
    private ReminderScheduler scheduler;

    /** Stands in for ReminderWork and keeps the input data it was started with. */
    public static class RecordingWorker extends Worker {
        /**
         * Static because WorkManager builds the worker itself by reflection; setUp resets it so
         * one test's run cannot carry into the next.
         */
        static Data input;

        public RecordingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            input = getInputData();
            // The scheduler is expected to forward this output value to onMessage, as the first
            // test checks with "done".
            return Result.success(new Data.Builder().putString("work_message", "done").build());
        }
    }

    private static final class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            // Set to RESUMED at once, so LiveData observed with this owner is active and delivers
            // updates.
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A new test WorkManager for each test, running work synchronously on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        RecordingWorker.input = null;
        scheduler = new ReminderScheduler(context, RecordingWorker.class, TAG, new Owner()) {
            @Override
            public void onMessage(String message) {
                messages.add(message);
            }

            @Override
            public void onWorkResumed() {
            }

            @Override
            public void onWorkRunning(WorkInfo info) {
            }
        };
    }

    private List<WorkInfo> workUnderTag() throws Exception {
        // get() blocks on the future for the current state of all work under the tag.
        return WorkManager.getInstance(context).getWorkInfosByTag(TAG).get();
    }

    @Test
    public void scheduleEnqueuesReminderAsInputData() throws Exception {
        scheduler.schedule(new Reminder(12L, 7, 30, 1_700_000_000_000L, 1, 60_000L, "Tea", "", false));

        List<WorkInfo> work = workUnderTag();
        assertEquals(1, work.size());
        // The initial delay keeps it waiting until the test driver lets it run.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // With the synchronous executor the worker runs within this call, so input is already set
        // on the next line.
        WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(work.get(0).getId());

        assertEquals(1_700_000_000_000L, RecordingWorker.input.getLong("alarm_time", 0));
        assertEquals(1, RecordingWorker.input.getInt("alarm_tone_index", -1));
        assertEquals(TAG, RecordingWorker.input.getString("alarm_work_tag"));
        assertEquals("Tea", RecordingWorker.input.getString("alarm_name"));
        assertEquals(WorkInfo.State.SUCCEEDED, workUnderTag().get(0).getState());
        // The finished state reaches the subclass through the observed LiveData.
        for (int i = 0; i < 100 && messages.isEmpty(); i++) {
            // Up to a hundred rounds of idling and 10 ms sleeps, about a second, for the observer
            // to deliver the message.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("done", messages.get(0));
        assertTrue(!scheduler.isActive());
    }

    @Test
    public void cancelWorkCancelsScheduledReminder() throws Exception {
        scheduler.schedule(new Reminder(3L, 8, 0, 1_700_000_000_000L, 0, 60_000L, "Walk", "", false));

        // Cancelled before the initial delay is met, so the worker never ran and input stays null
        // from setUp.
        scheduler.cancelWork();

        List<WorkInfo> work = workUnderTag();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
        assertEquals(null, RecordingWorker.input);
    }
}
