/*
 * Starts ClockActivity after the device boots, but only when the stored "launch_on_boot_completed"
 * preference is true. Both the standard boot action and a quick-boot power-on action are accepted,
 * and the launch goes through the shared Launcher instance.
 */
package com.minolor.laclock.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.minolor.laclock.ClockActivity;

import app.utils.Preferences;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;

        if (intent != null){
            action = intent.getAction();
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || "android.intent.action.QUICKBOOT_POWERON".equals(action)){
            if (context != null && new Preferences(context).getBoolean("launch_on_boot_completed", false)) {
                launcher.launchApp(context);
            }
        }
    }

    public static final class Launcher {
        public void launchApp(Context context) {
            Intent intent;
            intent = new Intent(context.getApplicationContext(), ClockActivity.class);
            // NEW_TASK is needed because the start comes from a receiver's context rather than an
            // activity. CLEAR_TOP reuses an existing ClockActivity instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            try {
                // Any failure to start is swallowed, so a boot broadcast never crashes the
                // receiver.
                context.startActivity(intent);
            } catch (Exception ignored) {}
        }

        private Launcher() {}
    }

    public static final Launcher launcher = new Launcher();
}
