/*
 * Reports whether the context's current configuration is in night mode, by comparing the masked
 * night bits of uiMode with the yes value.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

public final class ThemeUtil {

    public static boolean isNightTheme(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
