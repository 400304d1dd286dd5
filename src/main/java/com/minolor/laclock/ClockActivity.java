/*
 * Hosts four fragments in a ViewPager2 linked to a TabLayout. The page shown first comes from the
 * last one saved in preferences, or from a page index carried by a show_page intent. onCreate also
 * applies the saved keep-screen-on, system-bar and brand settings, then observes the view model's
 * back-press LiveData to route back presses. Each page selection is written to preferences under
 * "page_index". When the activity is finishing, onPause broadcasts a widget update and closes the
 * reminder repository.
 */
package com.minolor.laclock;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.tabs.TabPagerAdapter;
import app.binding.TabsLayoutBinding;
import app.reminder.ReminderRepository;
import app.reminders.ReminderListFragment;
import app.settings2.SettingsFragment;
import ui.timer.TimerFragment;
import app.utils.NotificationPermissions;
import app.utils.Preferences;
import app.utils.SystemBars;
import ui.TabsViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.minolor.laclock.customviews.ClockView;
import com.minolor.laclock.widget.WidgetProvider;

public final class ClockActivity extends AppCompatActivity {

    /**
     * Public so other screens can use setKeepScreenOn on any FragmentActivity.
     */
    public static final Companion companion = new Companion(null);
    private TabsViewModel viewModel;
    private ViewPager2 pager;

    /**
     * Only a true value acts: onBackPressed() runs if hasEnabledCallbacks() holds, otherwise the activity finishes.
     */
    private static final Unit handleBackPress(ClockActivity this_run, Boolean pressed) {
        if (pressed) {
            if (this_run.getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                this_run.getOnBackPressedDispatcher().onBackPressed();
            } else {
                this_run.finish();
            }
        }
        // Returns Unit so the method can serve as the body of the Kotlin Function1 given to
        // FunctionObserver.
        return Unit.INSTANCE;
    }

    /**
     * Called by TabLayoutMediator for each pager position. Both arrays are indexed by position, so
     * each needs an entry for all four pages.
     */
    private static final void configureTab(CharSequence[] TAB_TITLES, Integer[] TAB_ICON_RES_IDS, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(TAB_TITLES[position]);
        tab.setIcon(TAB_ICON_RES_IDS[position]);
    }

    /**
     * Besides changing the window, the choice is stored in the view model so the bound layout can
     * react to it. The view model is skipped while it is still null.
     */
    public final void setSystemBarsHidden(boolean hideBars) {
        if (hideBars) {
            SystemBars systemBars = SystemBars.INSTANCE;
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            systemBars.hideSystemBars(window, false);
        } else {
            SystemBars systemBars2 = SystemBars.INSTANCE;
            Window window2 = getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
            systemBars2.showSystemBars(window2);
        }
        TabsViewModel tabsViewModel = this.viewModel;
        if (tabsViewModel != null) {
            tabsViewModel.setBarsHidden(hideBars);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this);
        this.viewModel = (TabsViewModel) provider.get(TabsViewModel.class);
        TabsLayoutBinding tabsLayoutBinding = TabsLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(tabsLayoutBinding, "inflate(...)");
        // Needed so LiveData used in the layout's binding expressions updates the views.
        tabsLayoutBinding.setLifecycleOwner(this);
        tabsLayoutBinding.setViewModel(this.viewModel);
        setContentView(tabsLayoutBinding.getRoot());
        ViewPager2 pager = tabsLayoutBinding.pager;
        // This order fixes the page positions, and TAB_TITLES and TAB_ICON_RES_IDS below follow
        // the same order.
        String[] strArr = {app.settings.SettingsFragment.class.getName(), TimerFragment.class.getName(), ReminderListFragment.class.getName(), SettingsFragment.class.getName()};
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, strArr);
        pager.setAdapter(pagerAdapter);
        // Every selection, whether by swipe, tab tap or setCurrentItem, is saved so the next
        // launch can reopen that page.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private final Preferences prefs;

            {
                this.prefs = new Preferences(ClockActivity.this);
            }

            @Override
            public void onPageSelected(int position) {
                this.prefs.putInt("page_index", position);
            }
        });
        CharSequence[] TAB_TITLES = {getText(R.string.clock), getText(R.string.timer), getText(R.string.reminders), getText(R.string.settings)};
        Integer[] TAB_ICON_RES_IDS = {Integer.valueOf(R.drawable.ic_clock), Integer.valueOf(R.drawable.ic_timer), Integer.valueOf(R.drawable.ic_reminders), Integer.valueOf(R.drawable.ic_settings)};
        // attach() creates one tab per adapter page and labels each one through configureTab.
        new TabLayoutMediator(tabsLayoutBinding.tabLayout, pager, (tab, position) -> {
            configureTab(TAB_TITLES, TAB_ICON_RES_IDS, tab, position);
        }).attach();
        this.pager = pager;
        Preferences preferences = new Preferences(this);
        boolean screenOn = preferences.getBoolean("keep_screen_on", false);
        // Window flags apply to this window only, so the saved setting is applied again on every
        // creation.
        companion.setKeepScreenOn(this, screenOn);
        setSystemBarsHidden(preferences.getBoolean("hide_system_bars", false));
        String brand = preferences.getString("clock_brand", getString(R.string.brand));
        ClockView.setBrand(brand);
        // Stays 0 when there is no intent, which leaves the pager on its first page.
        int pageIndex = 0;
        if (getIntent() != null) {
            String action = getIntent().getAction();
            // Case-sensitive prefix match. A show_page intent without the extra yields -1, so the
            // pager is not moved.
            if (action != null && StringsKt.startsWith(action, "com.minolor.laclock.timer.show_page", false)) {
                pageIndex = getIntent().getIntExtra("com.minolor.laclock.timer.page_index", -1);
            } else {
                pageIndex = preferences.getInt("page_index");
            }
        }
        // -1 marks no page to select. Passing false jumps straight to the page without animating.
        if (pageIndex > -1 && this.pager != null) {
            ViewPager2 viewPager2 = this.pager;
            viewPager2.setCurrentItem(pageIndex, false);
        }
        TabsViewModel tabsViewModel = this.viewModel;
        if (tabsViewModel != null) {
            LiveData backPressed = tabsViewModel.getBackPressed();
            if (backPressed != null) {
                // Observing with this activity as owner ties the observer to its lifecycle. Only a
                // true value triggers handling.
                backPressed.observe(this, new FunctionObserver(pressed -> handleBackPress(this, (Boolean) pressed)));
            }
        }
        // The user's answer comes back through onRequestPermissionsResult, which passes it to the
        // same helper.
        NotificationPermissions.requestNotificationPermission(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null && StringsKt.startsWith(action, "com.minolor.laclock.timer.show_page", false)) {
            int pageIndex = intent.getIntExtra("com.minolor.laclock.timer.page_index", -1);
            if (pageIndex > -1) {
                ViewPager2 pager = this.pager;
                if (pager != null) {
                    pager.setCurrentItem(pageIndex, false);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing() separates leaving for good from an ordinary pause, so the repository is
        // not closed while the activity may resume.
        if (isFinishing()) {
            sendBroadcast(WidgetProvider.factory.createUpdateIntent(this));
            ReminderRepository.Companion.getInstance(this).close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NotificationPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static final class Companion {
        /**
         * Lets the outer class create its single instance with a null marker, while the
         * no-argument constructor stays private.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setKeepScreenOn(FragmentActivity activity, boolean enabled) {
            // A null activity is ignored. Otherwise the flag is added or cleared on its window,
            // which keeps the screen awake only while that window is showing.
            if (activity != null) {
                if (enabled) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }

        private Companion() {
        }
    }
}
