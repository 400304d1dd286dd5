package com.minolor.laclock;

import F1.s_2;

import S1.l_2;

import Z1.e_2;

import app.tabs.TabPagerAdapter;
import base.BaseActivity;
import app.binding.TabsLayoutBinding;
import clock.ClockFragment;
import app.reminder.ReminderRepository;
import app.reminders.ReminderListFragment;
import res.DrawableIds;
import res.StringResources;
import settings.SettingsFragment;
import ui.timer.TimerFragment;
import app.utils.NotificationPermissions;
import app.utils.Preferences;
import app.utils.SystemBars;
import viewmodel.ClockViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.S_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minolor.laclock.customviews.ClockView;
import com.minolor.laclock.widget.WidgetProvider;

public final class ClockActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    private ClockViewModel viewModel;
    private ViewPager2 pager;

    /**
     * Only a true value acts: b().l() runs if b().j() holds, otherwise the activity finishes.
     */
    private static final s_2 handleBackPress(ClockActivity this_run, Boolean pressed) {
        if (pressed) {
            if (this_run.b().j()) {
                this_run.b().l();
            } else {
                this_run.finish();
            }
        }
        return s_2.a;
    }

    /**
     * Both arrays are indexed by tab position, so their length and order must match the fragment
     * list given to the adapter.
     */
    private static final void configureTab(CharSequence[] TAB_TITLES, Integer[] TAB_ICON_RES_IDS, TabLayout.e_2 xtab, int position) {
        l_2.e(xtab, "tab");
        xtab.p(TAB_TITLES[position]);
        xtab.m(TAB_ICON_RES_IDS[position]);
    }

    public final void setSystemBarsHidden(boolean hideBars) {
        if (hideBars) {
            SystemBars systemBars = SystemBars.INSTANCE;
            Window window = getWindow();
            l_2.d(window, "getWindow(...)");
            SystemBars.hideSystemBars$default(systemBars, window, false, 2, null);
        } else {
            SystemBars systemBars2 = SystemBars.INSTANCE;
            Window window2 = getWindow();
            l_2.d(window2, "getWindow(...)");
            systemBars2.showSystemBars(window2);
        }
        ClockViewModel clockViewModel = this.viewModel;
        if (clockViewModel != null) {
            clockViewModel.setBarsHidden(hideBars);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        S_2 provider = new S_2(this);
        this.viewModel = (ClockViewModel) provider.a(ClockViewModel.class);
        TabsLayoutBinding tabsLayoutBinding = TabsLayoutBinding.inflate(getLayoutInflater());
        l_2.d(tabsLayoutBinding, "inflate(...)");
        tabsLayoutBinding.J(this);
        tabsLayoutBinding.setViewModel(this.viewModel);
        setContentView(tabsLayoutBinding.u());
        ViewPager2 pager = tabsLayoutBinding.pager;
        // This order fixes page indices. The saved "page_index" and the show_page intent extra are
        // positions in it, so reordering changes which page a stored index opens.
        String[] strArr = {ClockFragment.class.getName(), TimerFragment.class.getName(), ReminderListFragment.class.getName(), SettingsFragment.class.getName()};
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, strArr);
        pager.setAdapter(pagerAdapter);
        // Every page change is saved, so the next launch without a show_page intent reopens it.
        pager.g(new ViewPager2.i_2() {
            private final Preferences prefs;

            {
                this.prefs = new Preferences(ClockActivity.this);
            }

            @Override
            public void c(int position) {
                this.prefs.putInt("page_index", position);
            }
        });
        CharSequence[] TAB_TITLES = {getText(StringResources.clock), getText(StringResources.timer), getText(StringResources.reminders), getText(StringResources.settings)};
        Integer[] TAB_ICON_RES_IDS = {Integer.valueOf(DrawableIds.ic_clock), Integer.valueOf(DrawableIds.ic_timer), Integer.valueOf(DrawableIds.ic_reminders), Integer.valueOf(DrawableIds.ic_settings)};
        new com.google.android.material.tabs.d_2(tabsLayoutBinding.tabLayout, pager, (tab, position) -> {
            configureTab(TAB_TITLES, TAB_ICON_RES_IDS, tab, position);
        }).a();
        // Stored only after the adapter and tabs are attached; the page selection below checks
        // this field.
        this.pager = pager;
        Preferences preferences = new Preferences(this);
        boolean screenOn = preferences.getBoolean("keep_screen_on", false);
        companion.setKeepScreenOn(this, screenOn);
        setSystemBarsHidden(preferences.getBoolean("hide_system_bars", false));
        // Falls back to the string resource when no brand was saved.
        String brand = preferences.getString("clock_brand", getString(StringResources.brand));
        ClockView.setBrand(brand);
        // Stays 0 when there is no intent.
        int pageIndex = 0;
        if (getIntent() != null) {
            String action = getIntent().getAction();
            if (action != null && e_2.w(action, "com.minolor.laclock.timer.show_page", false, 2, null)) {
                // -1 marks a missing extra; the check below then leaves the pager on its current
                // page.
                pageIndex = getIntent().getIntExtra("com.minolor.laclock.timer.page_index", -1);
            } else {
                pageIndex = preferences.getInt("page_index");
            }
        }
        if (pageIndex > -1 && this.pager != null) {
            ViewPager2 viewPager2 = this.pager;
            viewPager2.j(pageIndex, false);
        }
        ClockViewModel clockViewModel = this.viewModel;
        if (clockViewModel != null) {
            LiveData backPressed = clockViewModel.getBackPressed();
            if (backPressed != null) {
                backPressed.h(this, new FunctionObserver(pressed -> handleBackPress(this, (Boolean) pressed)));
            }
        }
        NotificationPermissions.requestNotificationPermission(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Only the show_page action is handled; other actions leave the page as it is, and the
        // saved index is not read again.
        if (action != null && e_2.w(action, "com.minolor.laclock.timer.show_page", false, 2, null)) {
            int pageIndex = intent.getIntExtra("com.minolor.laclock.timer.page_index", -1);
            if (pageIndex > -1) {
                ViewPager2 pager = this.pager;
                if (pager != null) {
                    pager.j(pageIndex, false);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs only when the activity is really ending. Pauses that keep it alive leave widget
        // updates and the reminder repository untouched.
        if (isFinishing()) {
            sendBroadcast(WidgetProvider.Companion.startUpdates(this));
            ReminderRepository.Companion.getInstance(this).close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        l_2.e(permissions, "permissions");
        l_2.e(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NotificationPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static final class Companion {
        public Companion(S1.g_2 defaultConstructorMarker) {
            this();
        }

        public final void setKeepScreenOn(androidx.fragment.app.s_2 activity, boolean enabled) {
            // A null activity is ignored. The same flag value is added or cleared, so the setting
            // can be switched either way.
            if (activity != null) {
                if (enabled) {
                    activity.getWindow().addFlags(128);
                } else {
                    activity.getWindow().clearFlags(128);
                }
            }
        }

        private Companion() {
        }
    }
}
