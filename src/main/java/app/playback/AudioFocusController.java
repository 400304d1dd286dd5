/*
 * Requests and releases audio focus for a player service, and reacts to focus changes by pausing,
 * stopping or resuming that service. requestFocus goes through requestFocusInternal. On API 26 and
 * newer that passes the service's AudioFocusRequest; on older releases it registers this object as
 * listener on the alarm stream. A static resumeOnFocus flag records whether playback should start
 * when focus returns. It is written under a static lock and shared by every instance. A delayed
 * grant or a successful pause on transient loss sets it, and the AUDIOFOCUS_GAIN callback consumes
 * it.
 */
package app.playback;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.minolor.laclock.services.PlayerService;

public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener
{
	/**
	 * Shared by all instances; each new controller clears it, which discards any pending resume
	 * left by an earlier controller.
	 */
	private static boolean resumeOnFocus = false;
	private final static Object lock = new Object();
	/**
	 * Can be null if the system service is unavailable; the focus methods then report failure.
	 */
	private final AudioManager audioManager;

	private final PlayerService service;

	/**
	 * service must not be null, because getSystemService is called on it before any check.
	 */
	public AudioFocusController(PlayerService service) {
		resumeOnFocus = false;
		audioManager = (AudioManager)service.getSystemService(Context.AUDIO_SERVICE);
		this.service = service;
	}

	public static boolean isOreoOrNewer() {

		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
	}

	/**
	 * Returns true only for an immediate grant. A delayed grant returns false but sets
	 * resumeOnFocus, so a later AUDIOFOCUS_GAIN starts the player.
	 */
	private boolean requestFocusInternal() {
		int focus = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
		if ((audioManager != null) && (this.service != null)) {

			if (isOreoOrNewer()) {
				AudioFocusRequest focusRequest = this.service.getFocusRequest();
				// If the service gives no focus request, focus stays FAILED, which clears the flag
				// and makes the method return false.
				if(focusRequest != null) {
					focus = audioManager.requestAudioFocus(focusRequest);
				}
			} else {
				focus = audioManager.requestAudioFocus(this,
						android.media.AudioManager.STREAM_ALARM,
						android.media.AudioManager.AUDIOFOCUS_GAIN);
			}
			// a delayed grant means playback should start once focus arrives
			synchronized (lock) {
				if (focus == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
					resumeOnFocus = false;
				} else if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					resumeOnFocus = false;
				} else if (focus == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
					resumeOnFocus = true;
				}
			}
		}
		return (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
	}

	/**
	 * Reports true only when the manager answers GRANTED, and leaves resumeOnFocus untouched.
	 */
	@SuppressWarnings("WeakerAccess")
	public boolean abandonFocus() {
		int focus = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
		if ((audioManager != null) && (this.service != null)) {
			if (isOreoOrNewer()) {
				// Without a focus request there is nothing to release, so the manager is not
				// called.
				if (this.service.getFocusRequest() == null)
					return false;
				focus = audioManager.abandonAudioFocusRequest(this.service.getFocusRequest());
			} else {
				focus = audioManager.abandonAudioFocus(this);
			}
		}
		return (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
	}
	public boolean requestFocus() {
		return (audioManager != null) && requestFocusInternal();
	}
	@Override
	public void onAudioFocusChange(int focusChange) {
		// focusChange can be AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS,
		// AudioManager.AUDIOFOCUS_LOSS_TRANSIENT or AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK.
		if(this.service==null)
			return;
			// Any other change, including AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, matches no branch
			// and is ignored.
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			// pause now and resume when focus comes back
			if (this.service.pauseAndReset()) {
				// The flag is set only when pauseAndReset reports true, so a failed pause never
				// triggers a later restart.
				synchronized (lock) {
					resumeOnFocus = true;
				}
			}
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			// we just stop and abandon focus
			synchronized (lock) {
				resumeOnFocus = false;
			}
			this.service.pauseAndReset();
			// Permanent loss also gives up focus, and the cleared flag keeps a later gain from
			// restarting playback.
			abandonFocus();

		} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			// Volume is restored on every gain, even when nothing is resumed.
			this.service.setFullVolume();
			if (resumeOnFocus) {
				synchronized (lock) {
					resumeOnFocus = false;
				}
				// Keeps a player that is already running from being started again.
				if (!this.service.isPlaying()) {
					this.service.startPlayer();
				}
			}
		}
	}
}
