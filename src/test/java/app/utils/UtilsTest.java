/*
 * Robolectric checks of DateTimeText's duration and date formats and of the Preferences wrapper,
 * which reads and writes the same default shared preferences the preference screen uses.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import com.minolor.laclock.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void formatDuration() {
        // 125,000 ms is 2 min 5 s: the compact flag gives "02:05", and without it the hours field
        // stays as "00:02:05".
        assertEquals("02:05", DateTimeText.Companion.formatDuration(125_000L, true));
        assertEquals("00:02:05", DateTimeText.Companion.formatDuration(125_000L, false));
        // The compact form applies only below one hour; hours wrap at 24.
        assertEquals("01:02:05", DateTimeText.Companion.formatDuration(3_725_000L, true));
        // 90,000,000 ms is 25 h, which shows as 01:00:00.
        assertEquals("01:00:00", DateTimeText.Companion.formatDuration(90_000_000L, false));
    }

    @Test
    public void formatDateUsesTheAppArrays() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] weekdays = res.getStringArray(R.array.weekdays);
        String[] months = res.getStringArray(R.array.months);
        String[] shortMonths = res.getStringArray(R.array.shortMonths);
        // Indexed by Calendar.DAY_OF_WEEK (1..7) and Calendar.MONTH (0..11).
        assertEquals(8, weekdays.length);
        assertEquals(12, months.length);
        assertEquals(12, shortMonths.length);

        DateTimeText text = new DateTimeText(res);
        Calendar c = Calendar.getInstance();
        String weekday = weekdays[c.get(Calendar.DAY_OF_WEEK)];
        String tail = " " + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.YEAR);
        // Expected text is built from today's Calendar, so the check holds on any date; (false,
        // false) puts the full month name after a comma and a line break.
        assertEquals(weekday + ",\n" + months[c.get(Calendar.MONTH)] + tail, text.formatDate(false, false));
        // (true, true) puts the short month name after a comma and a space on one line; the day
        // and year stay the same.
        assertEquals(weekday + ", " + shortMonths[c.get(Calendar.MONTH)] + tail, text.formatDate(true, true));
    }

    @Test
    public void preferencesUseTheAppPreferencesFile() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences prefs = new Preferences(context);
        // An unset key reads as 0, 0L or the given default.
        assertEquals(0, prefs.getInt("page_index"));
        assertEquals(0L, prefs.getLong("alarm_progress_time"));
        assertEquals("0", prefs.getString("alarm_tone_index", "0"));

        prefs.putInt("page_index", 2);
        prefs.putLong("alarm_progress_time", 90_000L);
        prefs.putBoolean("keep_screen_on", true);
        prefs.putString("clock_brand", "Brand");
        assertEquals(2, prefs.getInt("page_index"));
        assertEquals(90_000L, prefs.getLong("alarm_progress_time"));
        assertTrue(prefs.getBoolean("keep_screen_on", false));
        assertEquals("Brand", prefs.getString("clock_brand", null));

        // The same file the preference screen writes.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("page_index", 0));
        // hide_system_bars was never written, so it reads false from the same file.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hide_system_bars", false));
    }
}
