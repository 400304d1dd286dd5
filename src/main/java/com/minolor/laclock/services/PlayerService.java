/*
 * Plays an alarm or timer sound and reports its state to a bound client. A start intent supplies
 * an asset path, or no data to use the system default alarm tone, plus extras for looping, a work
 * tag, a page index, a display name and an optional duration. startPlayback resets and prepares
 * the player; onPrepared requests audio focus, starts the sound and posts a notification through
 * TimerNotifier. onCompletion replays while looping and time remains, otherwise it stops. PREPARED
 * and RESET bundles tagged with the work tag go to the Messenger the client supplied when binding.
 */
package com.minolor.laclock.services;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.Calendar;

import app.playback.AudioFocusController;
import app.playback.FadePlayer;
import app.playback.TimerNotifier;

public class PlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    // Core Components
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Wraps the same mediaPlayer. Resetting, fading out and isPlaying go through the wrapper,
     * while start, pause, seek and volume act on mediaPlayer directly.
     */
    private FadePlayer playerController;
    private AudioFocusController audioFocusHelper;
    /**
     * Built only when AudioFocusController.isOreoOrNewer() is true and a playback is configured;
     * until then it is null.
     */
    private AudioFocusRequest focusRequest;

    // State
    private Messenger replyMessenger;
    private String workTag = null;
    private String audioName = null;
    /**
     * 0 means no time limit, and hasTimeRemaining then lets looping go on indefinitely.
     */
    private long endTimeMillis = 0;

    private int pageIndex = 1;
    private boolean loopMode = true;
    /**
     * Set by a looping onPrepared and cleared by stopRinging or pauseAndReset. It decides whether
     * stopRinging only sends RESET or stops the service.
     */
    private boolean ringing = false;

    private final IBinder binder = new PlayerBinder();

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);

        playerController = new FadePlayer(mediaPlayer);

        // Initialize AudioFocus Helper immediately
        setupAudioFocus();
    }

    private void setupAudioFocus() {
        audioFocusHelper = new AudioFocusController(this);
        playerController.stopAndReset();
    }

    private void releaseFocus() {
        if (audioFocusHelper != null) {
            audioFocusHelper.abandonFocus();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        final String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.minolor.laclock.timer.START_ACTION":
                    startPlayback(intent);
                    break;
                case "com.minolor.laclock.timer.STOP_ACTION":
                    stopAlarm();
                    break;
            }
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated, so an
        // interrupted alarm is not resumed.
        return START_NOT_STICKY;
    }

    private long secondsFromNowMillis(int seconds) {
        Calendar calendar = Calendar.getInstance();
        // Example: with seconds = 90 at 10:00:00, this returns the epoch millis for 10:01:30.
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTimeInMillis();
    }

    private boolean hasTimeRemaining() {
        return endTimeMillis == 0 || endTimeMillis > System.currentTimeMillis();
    }

    private void startPlayback(Intent intent) {
        final Uri mediaDataURI = intent.getData();
        // Looping is the default only when there are no extras. With extras, a missing LOOP_MODE
        // reads as false. Without extras, workTag, pageIndex, audioName and endTimeMillis keep the
        // values from the previous start.
        loopMode = true;

        if (intent.getExtras() != null) {
            loopMode = intent.getExtras().getBoolean("com.minolor.laclock.timer.service.LOOP_MODE");
            workTag = intent.getExtras().getString("com.minolor.laclock.timer.service.WORK_TAG");
            pageIndex = intent.getExtras().getInt("com.minolor.laclock.timer.service.PAGE_INDEX");
            audioName = intent.getExtras().getString("com.minolor.laclock.timer.service.AUDIO_NAME");
            int signalDuration = intent.getExtras().getInt("com.minolor.laclock.timer.service.SIGNAL_DURATION", 0);
            // A SIGNAL_DURATION of 30 puts the end 30 seconds from now. 0 or a negative value
            // leaves no limit.
            endTimeMillis = (signalDuration > 0) ? secondsFromNowMillis(signalDuration) : 0;
        }

        playerController.stopAndReset();

        try {
            configureAudioAttributes();

            if (mediaDataURI == null) {
                final Uri defaultToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                mediaPlayer.setDataSource(getApplicationContext(), defaultToneUri);
            } else {
                // A non-null URI is used as a path inside the app's assets, not as a content or
                // file URI.
                final AssetFileDescriptor assetFileDescriptor = getAssets().openFd(mediaDataURI.toString());
                try {
                    mediaPlayer.setDataSource(
                            assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(),
                            assetFileDescriptor.getLength());
                } finally {
                    // The descriptor can be closed once setDataSource has returned or thrown.
                    assetFileDescriptor.close();
                }
            }

            mediaPlayer.prepare();
        } catch (Exception e) {
            // Any failure while configuring, opening or preparing posts the notification with the
            // exception's message in place of the audio name.
            new TimerNotifier().startSignalTask(this, e.getLocalizedMessage(), pageIndex);
        }
    }

    private void startIfFocusGranted() {
        // Without focus the player stays prepared but silent, yet onPrepared still marks it as
        // ringing and sends PREPARED when looping.
        if (audioFocusHelper.requestFocus()) {
            setFullVolume();
            startPlayer();
        }
    }

    private void rewindToStart() {
        try {
            mediaPlayer.seekTo(0);
        } catch (Exception ignored) {
        }
    }

    private void stopRinging() {
        // Clearing loopMode first means a later onCompletion takes the non-looping branch and only
        // removes the notification.
        loopMode = false;
        releaseFocus();

        // While ringing, the client is told to reset and the service keeps running; otherwise the
        // service stops itself.
        if (ringing) {
            ringing = false;
            sendResetMessage();
        } else {
            stopSelf();
        }
    }

    public void stopAlarm() {
        // Looping and focus end first, then the notification is removed, and last the controller
        // fades out whatever is still playing.
        stopRinging();
        stopForegroundNotification();
        playerController.fadeOutIfPlaying();
    }

    public void stopForegroundNotification() {
        try {
            // From Android N on, the flag overload removes the notification; older versions use
            // the boolean overload. Errors here are ignored so stopping always continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            TimerNotifier.cancel(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            startIfFocusGranted();

            // Only looping playback counts as ringing and is announced to the client. A one-shot
            // sound still gets the notification.
            if (loopMode) {
                ringing = true;
                sendPreparedMessage();
            }

            new TimerNotifier().startSignalTask(this, audioName, pageIndex);
        } catch (Exception ignored) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The client passes its Messenger in the bind intent, read with the typed getParcelable
        // from Android 13 on. A bind without the extra keeps the earlier messenger.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                replyMessenger = extras.getParcelable("com.minolor.laclock.timer.service.MESSENGER", Messenger.class);
            } else {
                replyMessenger = extras.getParcelable("com.minolor.laclock.timer.service.MESSENGER");
            }
        }
        return binder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // While looping and before endTimeMillis, each completion rewinds, restarts, sends
        // PREPARED again and refreshes the notification. Once the end time has passed, stopRinging
        // ends the alarm.
        if (loopMode) {
            if (hasTimeRemaining()) {
                try {
                    rewindToStart();
                    startPlayer();
                    sendPreparedMessage();
                    new TimerNotifier().startSignalTask(this, audioName, pageIndex);
                } catch (Exception ignored) {
                }
            } else {
                stopRinging();
            }
        } else {
            stopForegroundNotification();
        }
    }

    private void sendPreparedMessage() {
        if (replyMessenger != null) {
            // PREPARED and RESET messages differ only in which boolean key is set. Both carry the
            // current workTag, which may be null if no start intent supplied one.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.minolor.laclock.timer.alarm.PREPARED", true);
            bundle.putString("com.minolor.laclock.timer.service.WORK_TAG", workTag);
            message.setData(bundle);
            try {
                replyMessenger.send(message);
            } catch (Exception ignored) {
            }
        }
    }

    private void sendResetMessage() {
        if (replyMessenger != null) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.minolor.laclock.timer.alarm.RESET", true);
            bundle.putString("com.minolor.laclock.timer.service.WORK_TAG", workTag);
            message.setData(bundle);
            try {
                replyMessenger.send(message);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        sendResetMessage();
        stopForegroundNotification();
    }

    public boolean isPlaying() {
        return playerController.isPlaying();
    }

    public void setFullVolume() {
        try {
            mediaPlayer.setVolume(1.0f, 1.0f);
        } catch (Exception ignored) {
        }
    }

    public void startPlayer() {
        try {
            mediaPlayer.start();
        } catch (Exception ignored) {
        }
    }

    private void configureAudioAttributes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        }

        if (AudioFocusController.isOreoOrNewer()) {
            createFocusRequest();
        }
    }

    private void createFocusRequest() {
        // The attributes mark the sound as an alarm, matching configureAudioAttributes. They are
        // applied to the player again below, so the focus request and the playback agree.
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(audioFocusHelper)
                .build();

        mediaPlayer.setAudioAttributes(audioAttributes);
    }

    public AudioFocusRequest getFocusRequest() {
        return focusRequest;
    }

    public String getWorkTag() {
        return workTag;
    }

    public boolean isRinging() {
        return ringing;
    }

    public boolean pauseAndReset() {
        // Returns whether sound was playing before the pause. ringing is cleared and RESET is sent
        // even when nothing was playing.
        boolean wasPlaying = isPlaying();
        if (wasPlaying) {
            mediaPlayer.pause();
        }
        ringing = false;
        sendResetMessage();
        return wasPlaying;
    }
}
