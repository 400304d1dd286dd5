/*
 * Builds one countdown notification with TimerNotifier and reads it back through Robolectric
 * shadows. It checks the title and text, the ongoing flag, a cancel action whose PendingIntent
 * starts a service for the given work id, and a content intent that opens ClockActivity on the
 * page passed in. The test WorkManager is initialised before each test.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

/** TimerNotifier's countdown notification: WorkManager cancel action and page content intent. */
@RunWith(RobolectricTestRunner.class)
public class TimerNotifierTest {
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
    }

    @Test
    public void countdownNotificationCancelsWorkAndOpensPage() {
        UUID id = UUID.randomUUID();

        // Arguments in order: context, work id, title, text, icon resource, page index.
        Notification notification = new TimerNotifier()
                .buildNotification(context, id, "00:00:05", "Timer", R.drawable.ic_alarm_notification, 1);

        assertEquals("00:00:05", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Timer", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        ShadowPendingIntent cancel = shadowOf(notification.actions[0].actionIntent);
        assertTrue(cancel.isServiceIntent());
        assertEquals("ACTION_CANCEL_WORK", cancel.getSavedIntent().getAction());
        // The data URI embeds the random UUID, so the cancel intent names exactly this
        // notification's work.
        assertEquals("workspec://" + id, cancel.getSavedIntent().getDataString());

        ShadowPendingIntent content = shadowOf(notification.contentIntent);
        assertTrue(content.isActivityIntent());
        Intent page = content.getSavedIntent();
        assertEquals(ClockActivity.class.getName(), page.getComponent().getClassName());
        // The action ends in 1 and the extra holds 1, the page index passed above; -1 would mean
        // the extra is missing.
        assertEquals("com.minolor.laclock.timer.show_page1", page.getAction());
        assertEquals(1, page.getIntExtra("com.minolor.laclock.timer.page_index", -1));
    }
}
