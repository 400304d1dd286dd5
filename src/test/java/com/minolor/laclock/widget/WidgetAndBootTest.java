/*
 * Checks two receivers. WidgetProvider fills the time and date views of every placed widget and
 * leaves an AlarmManager alarm for its next update. BootReceiver opens ClockActivity after a boot
 * broadcast, but only when the launch_on_boot_completed preference is on. ShadowAppWidgetManager
 * creates the widgets and exposes their views, and waitForTimes polls the main looper until both
 * time views hold text. The expected text is built with DateTimeText using the device's 12- or
 * 24-hour setting.
 */
package com.minolor.laclock.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.minolor.laclock.MainLooper.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.TextView;

import app.utils.DateTimeText;
import app.utils.Preferences;

import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;
import com.minolor.laclock.receivers.BootReceiver;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget's per-minute update and the launch after boot. */
@RunWith(RobolectricTestRunner.class)
public class WidgetAndBootTest {
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private String timeText() {
        // Formats the current time as the widget is expected to show it, following
        // DateFormat.is24HourFormat for this context.
        return new DateTimeText(context.getResources()).formatTime(DateFormat.is24HourFormat(context), true);
    }

    private static TextView shown(ShadowAppWidgetManager widgets, int id, int viewId) {
        return widgets.getViewFor(id).findViewById(viewId);
    }

    private static void waitForTimes(ShadowAppWidgetManager widgets, int[] ids) {
        // Only ids[0] and ids[1] are checked, so the helper relies on the two widgets created in
        // the test.
        idleUntil(() -> shown(widgets, ids[0], R.id.widgetTime).length() > 0
                && shown(widgets, ids[1], R.id.widgetTime).length() > 0);
    }

    @Test
    public void updateBroadcastPushesTheTimeToEveryWidgetAndSchedulesTheNext() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Creating the widgets already fills their views once, hence the wait before they are
        // cleared.
        int[] ids = widgets.createWidgets(WidgetProvider.class, R.layout.widget, 2);
        waitForTimes(widgets, ids);
        for (int id : ids) {
            // Clearing the text makes the next wait pass only after the broadcast has written the
            // time again.
            shown(widgets, id, R.id.widgetTime).setText("");
        }
        // The minute can change between this read and the broadcast, so both readings are
        // accepted; for example 10:59 before and 11:00 after.
        String before = timeText();
        long now = System.currentTimeMillis();

        context.sendBroadcast(WidgetProvider.factory.createUpdateIntent(context));
        waitForTimes(widgets, ids);
        List<String> expected = Arrays.asList(before, timeText());
        for (int id : ids) {
            assertTrue(expected.contains(shown(widgets, id, R.id.widgetTime).getText().toString()));
            assertTrue(shown(widgets, id, R.id.widgetDate).length() > 0);
        }

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        // The next update must fall after now and no later than 61 seconds ahead: at most one
        // minute plus a second of margin.
        assertTrue(next.triggerAtTime > now && next.triggerAtTime <= now + 61_000);
        assertEquals("com.minolor.laclock.widget.action.UPDATE", shadowOf(next.operation).getSavedIntent().getAction());
    }

    @Test
    public void bootStartsTheActivityOnlyWithThePreferenceOn() {
        // The preference is still off, so this broadcast starts no activity.
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(context).getNextStartedActivity());

        // The flag is written through app.utils.Preferences before the second broadcast.
        new Preferences(context).putBoolean("launch_on_boot_completed", true);
        // QUICKBOOT_POWERON is sent instead of ACTION_BOOT_COMPLETED, and with the flag on it must
        // open ClockActivity as well.
        new BootReceiver().onReceive(context, new Intent("android.intent.action.QUICKBOOT_POWERON"));
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }
}
