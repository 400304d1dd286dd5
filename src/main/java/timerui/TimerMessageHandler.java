/*
 * Receives timer reports on the main thread and passes them on as onTimerState calls. It skips a
 * message whose bundle has no work tag or has the tag "-100". Otherwise the prepared flag reports
 * true and the reset flag reports false. A message with neither flag is dropped.
 */
package timerui;

import kotlin.jvm.internal.Intrinsics;

import reminderui.TimerListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TimerMessageHandler extends Handler {
    private final TimerListener listener;

    public TimerMessageHandler(TimerListener listener) {
        super(Looper.getMainLooper());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Bundle bundle = message.getData();
        Intrinsics.checkNotNullExpressionValue(bundle, "getData(...)");
        String work = bundle.getString("com.minolor.laclock.timer.service.WORK_TAG");
        if (work != null && !Intrinsics.areEqual("-100", work)) {
            // If both flags are set, this check comes first, so prepared wins.
            if (bundle.getBoolean("com.minolor.laclock.timer.alarm.PREPARED")) {
                this.listener.onTimerState(work, true);
            } else if (bundle.getBoolean("com.minolor.laclock.timer.alarm.RESET")) {
                this.listener.onTimerState(work, false);
            }
        }
    }
}
