/*
 * Drives ClockActivity under Robolectric with page 0 saved as the start page, and checks the clock
 * page's SettingsFragment through its data binding. Each test calls launch(), which builds the
 * activity and finds the fragment the pager holds under tag f0. binding() fetches the binding
 * again and flushes pending bindings before every read, so assertions see what broadcasts, clicks
 * or setters changed. The tests cover the battery readout, the date line after a clock draw, and
 * the quick-settings panel and back presses. They also check that hand width and font are stored
 * from the panel and from the preferences page on tab 3.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.minolor.laclock.MainLooper.idle;
import static com.minolor.laclock.MainLooper.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.ClockLayoutBinding;
import app.utils.DateTimeText;
import app.utils.Preferences;

import com.google.android.material.tabs.TabLayout;
import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Clock page hosted on page 0 of ClockActivity: battery line, date line, quick-settings panel and
 * back, hand width and font from the panel, and the button switched off from the preferences page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockPageTest {
    private Application context;
    private Preferences prefs;
    /**
     * Stays null if a test fails before launch(); tearDown then skips the lifecycle calls instead
     * of throwing a second error.
     */
    private ActivityController<ClockActivity> controller;
    /**
     * Reassigned in preferencesPageChangesThePageLive after the clock page is rebuilt, because
     * binding() reads the view of whichever fragment this field holds.
     */
    private SettingsFragment fragment;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new Preferences(context);
        // Written before any launch() so the activity opens on the clock page; written after
        // launch it would have no effect on the first page shown.
        prefs.putInt("page_index", 0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity down through pause, stop and destroy, so no activity from one
            // test is still running when the next test builds its own.
            controller.pause().stop().destroy();
        }
    }

    private void launch() {
        // setup() carries the activity through create, start, resume and visible; the pager's
        // fragments appear only after idle() runs the posted work.
        controller = Robolectric.buildActivity(ClockActivity.class).setup();
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so f0 is
        // the fragment for page 0.
        fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertNotNull(fragment);
    }



    /** The page's binding with its pending changes applied. */
    private ClockLayoutBinding binding() {
        ClockLayoutBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Data binding defers observable updates to the next frame; without this call a read right
        // after a change could still see the old value.
        binding.executePendingBindings();
        return binding;
    }

    private View panel() {
        return binding().settingsInclude.getRoot();
    }

    @Test
    public void showsBatteryLevelAndChargingFromTheStickyIntent() {
        // Sent as sticky before launch, so the page can only get level 57 from the intent already
        // stored when it registers, not from a later delivery.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        launch();

        // Level 57 of scale 100 shows as "57" with a separate "%" unit.
        assertEquals("57", binding().valueText.getText().toString());
        assertEquals("%", binding().unitText.getText().toString());
        assertTrue(binding().labelText.isActivated());
        // Kept so the discharging state below can be shown to change the label colour, not only
        // its activated flag.
        int chargingColor = binding().labelText.getCurrentTextColor();

        // A plain broadcast after launch reaches the page's receiver only once idle() runs the
        // main looper.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 56)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        idle();
        assertEquals("56", binding().valueText.getText().toString());
        assertFalse(binding().labelText.isActivated());
        assertNotEquals(chargingColor, binding().labelText.getCurrentTextColor());
    }

    @Test
    public void dateLineAppearsAfterTheClockUpdates() {
        launch();
        // Built with the same DateTimeText call the page is expected to use, so the test does not
        // depend on the current date.
        String expected = new DateTimeText(context.getResources()).formatDate(false, false);
        // Empty right after launch: the date line is only filled in once the clock has updated.
        assertEquals("", binding().statusText.getText().toString());

        // Drawing into a 100x100 bitmap triggers the clock update; idleUntil then runs the looper
        // repeatedly until the text arrives or the helper gives up.
        binding().clockView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        idleUntil(() -> expected.equals(binding().statusText.getText().toString()));
        assertEquals(View.VISIBLE, binding().statusText.getVisibility());
    }

    @Test
    public void quickSettingsButtonOpensThePanelAndBackClosesItFirst() {
        launch();
        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, binding().actionButton.getVisibility());

        // Opening the panel also hides the button and the date line, as the next three checks
        // show.
        binding().actionButton.performClick();
        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals(View.GONE, binding().actionButton.getVisibility());
        assertEquals(View.GONE, binding().statusText.getVisibility());

        // Order matters: the first back press only closes the panel and leaves the activity
        // running; the second press finishes it.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertFalse(controller.get().isFinishing());
        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, binding().actionButton.getVisibility());

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void panelStoresHandWidthAndFont() {
        launch();
        binding().actionButton.performClick();
        // Advances the paused looper clock by 100 ms so work that opening the panel posted with a
        // delay has run before the controls are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // No idle before the check: the seek bar change reaches arrows_width at once.
        binding().settingsInclude.seekBar.setProgress(7);
        assertEquals(7, prefs.getInt("arrows_width"));

        // The spinner reports a selection through a posted callback, so the looper has to run
        // before the value appears, stored as the string "2".
        binding().settingsInclude.spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2", prefs.getString("typeface_font_index", null));
    }

    @Test
    public void preferencesPageChangesThePageLive() {
        // The tabs pass the timer and reminders pages, which schedule with WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        launch();
        // These setters move the panel's controls; the looper then has to run before the controls
        // show 4 and 3.
        fragment.setArrowsWidth(4);
        fragment.setFontSelection(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, binding().settingsInclude.seekBar.getProgress());
        assertEquals(3, binding().settingsInclude.spinner.getSelectedItemPosition());

        // The clock page is dropped while page 3 shows and rebuilt from its saved state after.
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Confirms the clock page no longer exists, so the changes below can only reach it through
        // stored values or saved state.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("f0"));
        PreferenceFragmentCompat settings =
                (PreferenceFragmentCompat) controller.get().getSupportFragmentManager().findFragmentByTag("f3");
        SeekBarPreference width = settings.findPreference("arrows_width");
        // callChangeListener runs the listener the way the widget does before storing; true means
        // the listener accepted 7, and setValue then stores it.
        assertTrue(width.callChangeListener(7));
        width.setValue(7);
        ListPreference font = settings.findPreference("typeface_font_index");
        assertTrue(font.callChangeListener("1"));
        font.setValue("1");

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Looked up again because the earlier fragment was destroyed; binding() would otherwise
        // read a view that is gone.
        fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        // Opens the panel so its seek bar and spinner are bound before they are read.
        binding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // arrowsWidth and paint are read by reflection from the clock view; font index "1" has to
        // give the very Typeface.SERIF instance.
        assertEquals(7, (int) ReflectionHelpers.getField(binding().clockView, "arrowsWidth"));
        Paint paint = ReflectionHelpers.getField(binding().clockView, "paint");
        assertSame(Typeface.SERIF, paint.getTypeface());
        assertEquals(7, binding().settingsInclude.seekBar.getProgress());
        assertEquals(1, binding().settingsInclude.spinner.getSelectedItemPosition());
        assertEquals(7, prefs.getInt("arrows_width"));
        assertEquals("1", prefs.getString("typeface_font_index", null));

        // Each visibility change shows up right away, because binding() flushes pending bindings
        // before reading.
        fragment.setSettingsButtonVisible(false);
        assertEquals(View.GONE, binding().actionButton.getVisibility());
        fragment.setSettingsButtonVisible(true);
        assertEquals(View.VISIBLE, binding().actionButton.getVisibility());
    }
}
