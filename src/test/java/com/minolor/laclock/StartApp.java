package com.minolor.laclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minolor.laclock.services.PlayerService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does, under Robolectric: creates the manifest's content
 * providers, resolves the manifest's launcher intent, starts that activity, runs the main looper, prints the tabs and the page shown and saves
 * a screenshot of the window. Not part of the test suite (no *Test name); run it by name:
 * <pre>mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dpage=N] [-Dscreenshot=FILE]</pre>
 * page: open page N (0 clock, 1 timer, 2 reminders, 3 settings) through the show_page intent the
 * notifications send; screenshot: PNG path, target/screenshot.png by default.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (here App Startup, which initialises
        // WorkManager) before any activity; Robolectric leaves that to the caller.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // Android creates a bound service and hands its binder to the client; Robolectric needs it registered.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String page = System.getProperty("page", "");
        if (!page.isEmpty()) {
            intent.setAction("com.minolor.laclock.timer.show_page" + page)
                    .putExtra("com.minolor.laclock.timer.page_index", Integer.parseInt(page));
        }
        System.out.println("launch: " + intent);
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        int shown = pager.getCurrentItem();
        System.out.println("page shown: " + shown + " (" + tabs.getTabAt(shown).getText() + ")");

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
