/*
 * Drives PlayerService by hand and listens to it through a Messenger whose Handler copies every
 * reply Bundle into replies. The test binds first so the service holds the Messenger. It then
 * sends a START_ACTION intent carrying a tone path from AlarmWork.buildAlarmPath, and polls until
 * both a foreground notification and a reply exist. A STOP_ACTION intent afterwards must produce a
 * RESET reply that carries the same work tag.
 */
package com.minolor.laclock.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.minolor.laclock.pages.timer.worker.AlarmWork;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * PlayerService: START_ACTION plays the asset tone, reports PREPARED to the bound Messenger and
 * posts the ringing notification; STOP_ACTION reports RESET.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    /**
     * Prefix for the extra keys; each use appends a suffix such as MESSENGER or WORK_TAG.
     */
    private static final String EXTRA = "com.minolor.laclock.timer.service.";

    private Application context;
    /**
     * Filled on the main looper by the Messenger's handler. It is cleared between the start and
     * stop phases, so each phase reads its own first reply at index 0.
     */
    private final List<Bundle> replies = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer needs to be told how long any source plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The notification is built on a background dispatcher and posted back to the main looper. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, about five seconds in all. Each pass
        // runs whatever has been posted to the main looper, so results posted from background work
        // get delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails here instead of later on an empty
        // list or a null notification.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startRingsAndReportsStopResets() throws Exception {
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // The data is copied because the Message is recycled by the looper once
                // handleMessage returns.
                replies.add(new Bundle(message.getData()));
            }
        });
        // create() runs only onCreate; binding and start commands are issued directly below, so
        // the test picks the startId values itself.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // The Messenger travels as an extra of the bind intent, and every later reply is sent to
        // it.
        service.onBind(new Intent(context, PlayerService.class).putExtra(EXTRA + "MESSENGER", messenger));

        Intent start = new Intent(context, PlayerService.class)
                .setAction("com.minolor.laclock.timer.START_ACTION")
                .setData(Uri.parse(AlarmWork.Companion.buildAlarmPath(context, 0)))
                .putExtra(EXTRA + "LOOP_MODE", true)
                .putExtra(EXTRA + "WORK_TAG", "7")
                .putExtra(EXTRA + "PAGE_INDEX", 2)
                .putExtra(EXTRA + "AUDIO_NAME", "Tea");
        // startId 1 for the start; the stop below uses 2.
        service.onStartCommand(start, 0, 1);
        // Both the notification and the PREPARED reply arrive asynchronously, so the wait covers
        // both before any assertion.
        idleUntil(() -> shadowOf(service).getLastForegroundNotification() != null && !replies.isEmpty());

        assertTrue(replies.get(0).getBoolean("com.minolor.laclock.timer.alarm.PREPARED"));
        assertEquals("7", replies.get(0).getString(EXTRA + "WORK_TAG"));
        assertTrue(service.isRinging());
        assertEquals("7", service.getWorkTag());
        Notification ringing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Tea", ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(ringing.getLargeIcon());
        // The first notification action's PendingIntent wraps an Intent with STOP_ACTION, the same
        // action the test sends next.
        assertEquals("com.minolor.laclock.timer.STOP_ACTION",
                shadowOf(ringing.actions[0].actionIntent).getSavedIntent().getAction());

        replies.clear();
        service.onStartCommand(new Intent(context, PlayerService.class)
                .setAction("com.minolor.laclock.timer.STOP_ACTION"), 0, 2);
        idleUntil(() -> !replies.isEmpty());

        assertTrue(replies.get(0).getBoolean("com.minolor.laclock.timer.alarm.RESET"));
        // The RESET reply still carries tag 7, so the work tag given at start is kept until the
        // stop.
        assertEquals("7", replies.get(0).getString(EXTRA + "WORK_TAG"));
    }
}
