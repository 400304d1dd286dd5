package timer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.minolor.laclock.services.PlayerService;

import kotlin.jvm.internal.Intrinsics;

import reminderui.TimerListener;

/**
 * Holds the bound PlayerService. On connect a tone that is already ringing is reported to the
 * listener, so its reminder is marked.
 */
public final class TimerServiceConnection implements ServiceConnection {
    private PlayerService service;
    private final TimerListener listener;
    private boolean bound;

    public TimerServiceConnection(PlayerService service, TimerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.service = service;
        this.listener = listener;
    }

    public final boolean isBound() {
        return this.bound;
    }

    /**
     * Silences the player. The service then sends RESET to the bound messenger.
     */
    public final void stopRinging() {
        PlayerService service = this.service;
        if (service != null) {
            service.stopAlarm();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        PlayerService service = ((PlayerService.PlayerBinder) binder).getService();
        this.service = service;
        this.bound = true;
        if (service.isRinging()) {
            this.listener.onTimerState(service.getWorkTag(), true);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
        this.bound = false;
    }
}
