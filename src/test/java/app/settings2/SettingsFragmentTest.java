/*
 * Opens ClockActivity on the timer page, then jumps the pager to page 3, so the timer fragment
 * (tag f1) and the preferences fragment (tag f3) both exist at once. Each test sends a value
 * through change(), which runs the preference's change listener and then the main looper. It then
 * checks the effect outside the preferences page: a static field on ClockView, the timer label and
 * view model, the window flags, or the about dialog.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.minolor.laclock.MainLooper.idle;
import static com.minolor.laclock.MainLooper.idleUntil;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.CircleProgressBinding;
import app.circle.CircleViewModel;
import app.clock.Typefaces;
import app.utils.Preferences;

import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;
import com.minolor.laclock.customviews.ClockView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ui.timer.TimerFragment;

/** The preferences page acts live on the clock, the timer page and the activity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<ClockActivity> controller;
    private SettingsFragment settings;
    private TimerFragment timer;

    @Before
    public void setUp() {
        // The timer page uses WorkManager, so a test WorkManager must exist before the activity is
        // built.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // Opens the timer page first, so it exists while the preferences page is shown.
        new Preferences(RuntimeEnvironment.getApplication()).putInt("page_index", 1);
        controller = Robolectric.buildActivity(ClockActivity.class).setup();
        idle();
        ViewPager2 pager = controller.get().findViewById(R.id.pager);
        // Jumps to page 3 without a smooth scroll; idle() lets the pager create that page's
        // fragment.
        pager.setCurrentItem(3, false);
        idle();
        settings = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f3");
        timer = (TimerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(settings);
        assertNotNull(timer);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }


    /** Changes a preference the way its widget does. */
    private void change(String key, Object value) {
        Preference preference = settings.findPreference(key);
        // Only the listener runs, not the stored value; true means the listener accepted the
        // change.
        assertTrue(preference.callChangeListener(value));
        idle();
    }

    @Test
    public void brandIsDrawnOnTheClock() {
        change("clock_brand", "Zeit");
        // Read from a static field, so the brand is held by the ClockView class itself rather than
        // by one view.
        assertEquals("Zeit", ReflectionHelpers.getStaticField(ClockView.class, "brand"));
    }

    @Test
    public void timerFontIndexSetsTheTimerTypeface() {
        change("typeface_timer_font_index", "2");
        CircleProgressBinding binding = DataBindingUtil.getBinding(timer.requireView());
        // assertSame requires the label to hold the exact object getTypeface returns for index 2,
        // not just an equal one.
        assertSame(Typefaces.companion.getTypeface(timer.requireContext(), 2), binding.label.getTypeface());
        ListPreference preference = settings.findPreference("typeface_timer_font_index");
        // The summary has to show the entry at index 2, so changing the value also updates the
        // summary text.
        assertEquals(preference.getEntries()[2], preference.getSummary());
    }

    @Test
    public void alarmClockModeReachesTheTimer() {
        change("use_timer_as_alarm_clock", true);
        // The ViewModelProvider is keyed on the timer fragment, so it returns the view model the
        // fragment itself uses.
        assertTrue(new ViewModelProvider(timer).get(CircleViewModel.class).getConfig().isAlarmClock());
    }

    @Test
    public void keepScreenOnSetsTheWindowFlag() {
        change("keep_screen_on", true);
        int flags = controller.get().getWindow().getAttributes().flags;
        // Masks only the keep-screen-on bit, because other window flags may also be set.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void aboutItemShowsTheVersion() {
        Preference about = settings.findPreference("app_info_description");
        // The summary shows the build's version text before any click.
        assertEquals("1.0 (1)", about.getSummary());
        about.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The dialog message is filled in after it opens, so the test waits until the app-name
        // text appears, then requires the version, a blank line and that name in that order.
        idleUntil(() -> message.getText().toString().contains("La Clock"));
        assertTrue(message.getText().toString().startsWith("1.0 (1)\n\nLa Clock"));
    }
}
