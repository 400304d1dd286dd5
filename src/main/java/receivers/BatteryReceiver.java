/*
 * Turns each battery broadcast into a ClockState and hands it to the ClockViewModel given at
 * construction. The state holds the level as a whole-number percentage string, "%" as the unit,
 * and a charging flag.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.clock.ClockViewModel;
import app.model.ClockState;

/**
 * Publishes the battery level in percent and whether it is charging (or full on the charger).
 */
public final class BatteryReceiver extends BroadcastReceiver {
    private final ClockViewModel viewModel;

    public BatteryReceiver(ClockViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging; every other status, unknown included, gives false.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        // Integer division truncates, so level 37 of scale 50 gives "74".
        viewModel.setInformation(new ClockState(String.valueOf(level * 100 / scale), "%", charging));
    }
}
