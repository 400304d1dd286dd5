package app.circle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the timer page. done becomes true when a countdown ends and false when one stops early
 * or the page is reset; it has no value before that, so a new observer is not called at once.
 * busy shows the mask while a countdown runs.
 */
public final class CircleViewModel extends ViewModel {
    private final ObservableBoolean enabled = new ObservableBoolean(true);
    private MutableLiveData<Boolean> done = new MutableLiveData<>();
    private final ObservableField<String> text = new ObservableField<>();
    private final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    private final MutableLiveData<Boolean> runState = new MutableLiveData<>();
    private final Config config = new Config();
    private int alarmSeconds;
    private long progressMillis;

    public final ObservableBoolean getEnabled() {
        return enabled;
    }

    public final LiveData<Boolean> getDone() {
        return done;
    }

    public final ObservableField<String> getText() {
        return text;
    }

    public final LiveData<Boolean> getBusy() {
        return busy;
    }

    public final LiveData<Boolean> getRunState() {
        return runState;
    }

    public final Config getConfig() {
        return config;
    }

    public final int getAlarmSeconds() {
        return alarmSeconds;
    }

    public final long getProgressMillis() {
        return progressMillis;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    public final void setDone(boolean done) {
        this.done.setValue(done);
    }

    /**
     * A countdown picked up by a new view has no outcome yet; the view's observer is not handed
     * the one of an earlier countdown.
     */
    public final void clearDone() {
        done = new MutableLiveData<>();
    }

    public final void setBusy(boolean busy) {
        this.busy.setValue(busy);
    }

    public final void setRunning(boolean running) {
        runState.setValue(running);
    }

    public final void setTimerText(String text) {
        this.text.set(text);
    }

    public final void setAlarmClockMode(boolean alarmClock) {
        config.alarmClock = alarmClock;
    }

    public final void setAlarmSeconds(int alarmSeconds) {
        this.alarmSeconds = alarmSeconds;
    }

    public final void setProgressMillis(long progressMillis) {
        this.progressMillis = progressMillis;
    }

    /**
     * The page has nothing to hand to the activity while it is paused; kept for TimerFragment's
     * onPause/onResume pair.
     */
    public final void register(FragmentActivity activity) {
    }

    public final void unregister(FragmentActivity activity) {
    }

    public static final class Config {
        private boolean alarmClock;

        public final boolean isAlarmClock() {
            return alarmClock;
        }
    }
}
