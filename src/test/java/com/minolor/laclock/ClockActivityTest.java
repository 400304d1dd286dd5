/*
 * Launches ClockActivity with page_index preset to 3 and reads the tabs layout binding from the
 * first child of the content view. Each test calls launch() with an optional intent. The tests
 * cover opening on the saved page with four titled tabs, pages named by show_page intents at
 * launch and through newIntent, storing page_index when the pager moves, and the back button shown
 * and working when hide_system_bars is set.
 */
package com.minolor.laclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.TabsLayoutBinding;
import app.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ClockActivity: tabs, the page it opens, page changes and the on-screen back button. */
@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    private Preferences prefs;
    private ActivityController<ClockActivity> controller;

    @Before
    public void setUp() {
        // Some pages use WorkManager, so a test WorkManager must exist before any launch.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        prefs = new Preferences(RuntimeEnvironment.getApplication());
        // 3 rather than 0, because an unset page_index also reads as 0; only a non-zero value
        // shows that the saved page was used.
        prefs.putInt("page_index", 3);
    }

    @After
    public void tearDown() {
        // Always set here, because every test calls launch() at least once.
        controller.pause().stop().destroy();
    }

    private TabsLayoutBinding launch(Intent intent) {
        controller = Robolectric.buildActivity(ClockActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root that setContentView added, which
        // holds the binding.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    private static Intent showPage(int page) {
        // The page number is in the action as well as in the extra; Intent.filterEquals ignores
        // extras, so only the action keeps each page's intent distinct.
        return new Intent(RuntimeEnvironment.getApplication(), ClockActivity.class)
                .setAction("com.minolor.laclock.timer.show_page" + page)
                .putExtra("com.minolor.laclock.timer.page_index", page);
    }

    @Test
    public void opensTheSavedPageWithTitledTabs() {
        TabsLayoutBinding binding = launch(null);
        // With no intent the activity falls back to the saved page_index of 3, and the tabs follow
        // the pager.
        assertEquals(3, binding.pager.getCurrentItem());
        assertEquals(3, binding.tabLayout.getSelectedTabPosition());
        String[] titles = {"Clock", "Timer", "Reminders", "Settings"};
        assertEquals(4, binding.tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], binding.tabLayout.getTabAt(i).getText().toString());
            assertNotNull(binding.tabLayout.getTabAt(i).getIcon());
        }
        // The page 3 fragment exists under tag f3 once the pager shows it.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("f3"));
    }

    @Test
    public void opensThePageAShowPageIntentNames() {
        TabsLayoutBinding binding = launch(showPage(1));
        assertEquals(1, binding.pager.getCurrentItem());
        // A show_page intent sent to the running activity moves the pager from page 1 to 3 without
        // a new activity.
        controller.newIntent(showPage(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, binding.pager.getCurrentItem());
    }

    @Test
    public void switchingPagesStoresTheIndex() {
        TabsLayoutBinding binding = launch(null);
        // Moving the pager without animation, then running the looper, is enough for page_index to
        // be written as 1.
        binding.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("page_index"));
    }

    @Test
    public void hiddenBarsShowTheBackButtonWhichFinishes() {
        TabsLayoutBinding shown = launch(null);
        assertEquals(View.GONE, shown.backButton.getVisibility());
        // The first activity is taken down here because launch() replaces controller, and tearDown
        // only destroys the second.
        controller.pause().stop().destroy();

        prefs.putBoolean("hide_system_bars", true);
        TabsLayoutBinding hidden = launch(null);
        assertEquals(View.VISIBLE, hidden.backButton.getVisibility());
        assertFalse(controller.get().isFinishing());
        // A click on the on-screen back button finishes the activity once the looper runs.
        hidden.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}
