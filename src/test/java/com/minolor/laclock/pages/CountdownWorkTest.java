/*
 * Runs the two countdown workers directly under Robolectric and checks the Intent each one sends
 * to PlayerService after its wait. worker builds an instance through TestListenableWorkerBuilder
 * with the given input Data. run drives the suspending doWork to completion and returns its
 * Result. The assertions then read the next started service from the application's shadow. Each
 * test sets alarm_time only a little ahead of the current clock, so each run blocks for a short
 * real time before it returns.
 */
package com.minolor.laclock.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.minolor.laclock.pages.reminders.worker.ReminderWork;
import com.minolor.laclock.pages.timer.worker.AlarmWork;
import com.minolor.laclock.services.PlayerService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AlarmWork (timer countdown) and ReminderWork (reminder countdown): each waits for "alarm_time",
 * then starts PlayerService looping the chosen tone.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownWorkTest {
    /**
     * Prefix shared by every extra key read back below; each assertion appends a suffix such as
     * LOOP_MODE or WORK_TAG.
     */
    private static final String EXTRA = "com.minolor.laclock.timer.service.";

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The countdown notification's cancel action asks WorkManager for its cancel intent.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
    }

    /** Runs doWork on the test thread (delay() then waits in real time). */
    private static ListenableWorker.Result run(CoroutineWorker worker) throws InterruptedException {
        // runBlocking is called through its Java entry point with an empty context, so the
        // coroutine runs on the calling thread and the test continues only once doWork has
        // produced a Result; the lambda passes its continuation straight into doWork, which is how
        // a suspend function is called from Java.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> worker.doWork(continuation));
    }

    /**
     * One helper serves both AlarmWork and ReminderWork, since both are CoroutineWorkers built
     * from the application context and an input Data.
     */
    private <W extends CoroutineWorker> W worker(Class<W> type, Data input) {
        return TestListenableWorkerBuilder.from(context, type).setInputData(input).build();
    }

    @Test
    public void alarmWorkCompletesAndStartsLoopingTone() throws Exception {
        // More than a second ahead, so the foreground notification is refreshed once on the way.
        Data input = new Data.Builder()
                .putLong("alarm_time", System.currentTimeMillis() + 1500)
                .putInt("alarm_tone_index", 0)
                .putString("alarm_work_tag", "-100")
                .build();

        // alarm_time is 1500 ms ahead, so this call does not return until the worker's wait has
        // passed.
        ListenableWorker.Result result = run(worker(AlarmWork.class, input));

        assertTrue(result instanceof ListenableWorker.Result.Success);
        // Only the presence of work_message is checked, not its text.
        assertNotNull(result.getOutputData().getString("work_message"));
        // getNextStartedService removes and returns the oldest recorded service start, so this is
        // the first service the worker started.
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.minolor.laclock.timer.START_ACTION", started.getAction());
        assertTrue(started.getBooleanExtra(EXTRA + "LOOP_MODE", false));
        assertEquals("-100", started.getStringExtra(EXTRA + "WORK_TAG"));
        // AlarmWork marks its start with page index 1, while ReminderWork is expected to send 2
        // further down.
        assertEquals(1, started.getIntExtra(EXTRA + "PAGE_INDEX", -1));
        // The data URI must equal the path buildAlarmPath gives for tone index 0, and that path
        // must lie under alarms/.
        assertEquals(AlarmWork.Companion.buildAlarmPath(context, 0), started.getData().toString());
        assertTrue(started.getData().toString().startsWith("alarms/"));
    }

    @Test
    public void alarmWorkWithoutAlarmTimeFails() throws Exception {
        // The input carries only a tone index and no alarm_time; the run must end in Failure and
        // start no service.
        ListenableWorker.Result result = run(worker(AlarmWork.class,
                new Data.Builder().putInt("alarm_tone_index", 0).build()));

        assertTrue(result instanceof ListenableWorker.Result.Failure);
        // getNextStartedService gives null when no service start was recorded.
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void reminderWorkStartsToneWithNameAndSignalDuration() throws Exception {
        // Writes the default shared preferences file, named after the package plus _preferences.
        // The duration is stored as the string "30", and the check below expects the int 30 in the
        // intent. commit is synchronous, so the value is in place before the worker runs.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putString("signal_duration_seconds", "30").commit();
        // Only 300 ms ahead, which keeps this test's real-time wait short.
        Data input = new Data.Builder()
                .putLong("alarm_time", System.currentTimeMillis() + 300)
                .putInt("alarm_tone_index", 0)
                .putString("alarm_work_tag", "5")
                .putString("alarm_name", "Tea")
                .build();

        ListenableWorker.Result result = run(worker(ReminderWork.class, input));

        assertTrue(result instanceof ListenableWorker.Result.Success);
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals("com.minolor.laclock.timer.START_ACTION", started.getAction());
        assertEquals("Tea", started.getStringExtra(EXTRA + "AUDIO_NAME"));
        // The default of 0 would show up if the extra were missing; 30 shows that the preference
        // string reached the intent as a number.
        assertEquals(30, started.getIntExtra(EXTRA + "SIGNAL_DURATION", 0));
        assertEquals("5", started.getStringExtra(EXTRA + "WORK_TAG"));
        // Page index 2 here, against 1 for AlarmWork, distinguishes the reminder's intent from the
        // timer's in these checks.
        assertEquals(2, started.getIntExtra(EXTRA + "PAGE_INDEX", -1));
        assertTrue(started.getBooleanExtra(EXTRA + "LOOP_MODE", false));
    }
}
