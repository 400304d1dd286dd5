/*
 * Renders the clock home-screen widgets and keeps them refreshed through a scheduled update
 * broadcast. onEnabled schedules the update intent via AlarmScheduler, and onDisabled passes the
 * same intent with the flag set to true. Each arriving update action, custom or system, redraws
 * every placed instance and schedules again. updateWidget picks a layout from each instance's size
 * options, attaches a tap intent that opens ClockActivity, and hands the views to
 * WidgetUpdateTask. IntentFactory is the shared source of both intents, so the action string it
 * sets must match the one onReceive checks.
 */
package com.minolor.laclock.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import app.alarm.AlarmScheduler;
import task.WidgetUpdateTask;

import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;

public final class WidgetProvider extends AppWidgetProvider {
    /**
     * Single shared instance; the null argument only selects the public constructor.
     */
    public static final IntentFactory factory = new IntentFactory(null);

    public static final class IntentFactory {
        private IntentFactory() {
        }

        /**
         * Accepts and ignores its marker argument so the factory can be built from outside while
         * the no-argument constructor stays private.
         */
        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final Intent createClockIntent(Context context) {
            Intent intent = new Intent(context, ClockActivity.class);
            // NEW_TASK is needed because the activity is started from a widget tap rather than
            // from an activity; CLEAR_TOP finishes any activities above an existing ClockActivity
            // in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }

        public final Intent createUpdateIntent(Context context) {
            // Explicit target, so the broadcast goes only to this provider; the action string is
            // the one onReceive compares against.
            Intent intent = new Intent(context, WidgetProvider.class);
            intent.setAction("com.minolor.laclock.widget.action.UPDATE");
            return intent;
        }

        /**
         * Static entry to the private builder, used by updateWidget for the tap target.
         */
        public static final Intent createClickIntent(IntentFactory intentFactory, Context context) {
            return intentFactory.createClockIntent(context);
        }
    }

    /**
     * Tall when the reported minimum height is at least 100 dp; below API level 16, where size
     * options are not available, or with a null manager, the answer is false.
     */
    private final boolean isTall(AppWidgetManager appWidgetManager, int i) {
        return Build.VERSION.SDK_INT >= 16 && appWidgetManager != null && appWidgetManager.getAppWidgetOptions(i).getInt("appWidgetMinHeight") >= 100;
    }

    /**
     * Narrow when the minimum width is under 240 dp, so 200 gives true and 240 gives false; it has
     * the same API-level and null guards as isTall.
     */
    private final boolean isNarrow(AppWidgetManager appWidgetManager, int i) {
        return Build.VERSION.SDK_INT >= 16 && appWidgetManager != null && appWidgetManager.getAppWidgetOptions(i).getInt("appWidgetMinWidth") < 240;
    }

    /**
     * Schedules with the application context rather than the receiver's own; a null context or
     * application context skips scheduling.
     */
    private final void startUpdates(Context context) {
        Context applicationContext;
        if (context == null || (applicationContext = context.getApplicationContext()) == null) {
            return;
        }
        new AlarmScheduler(applicationContext).scheduleAlarm(factory.createUpdateIntent(applicationContext), false);
    }

    private final void stopUpdates(Context context) {
        Context applicationContext;
        if (context == null || (applicationContext = context.getApplicationContext()) == null) {
            return;
        }
        // Same call and same update intent as startUpdates, but with the flag set to true.
        new AlarmScheduler(applicationContext).scheduleAlarm(factory.createUpdateIntent(applicationContext), true);
    }

    private final void updateAll(Context context) {
        if (context == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Lists every instance of this provider on any host, so one broadcast refreshes them all.
        ComponentName componentName = new ComponentName(context.getPackageName(), WidgetProvider.class.getName());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds == null) {
            return;
        }
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

    private final void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        if (context == null) {
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT gives every instance one shared pending intent,
        // updated in place; FLAG_IMMUTABLE stops the receiving side from filling in the intent.
        PendingIntent activity = PendingIntent.getActivity(context, 0, IntentFactory.createClickIntent(factory, context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews normalView = new RemoteViews(context.getPackageName(), R.layout.widget);
        RemoteViews tallView = new RemoteViews(context.getPackageName(), R.layout.widget_tall);
        boolean iNarrow = isNarrow(appWidgetManager, i);
        boolean iTall = isTall(appWidgetManager, i);
        // Layout choice traced: min width 200 and height 80 gives the normal layout with narrow
        // true; height 120 gives the tall layout, and narrow is forced to false whatever the
        // width.
        RemoteViews remoteViews = normalView;
        if (iTall) {
            iNarrow = false;
            remoteViews = tallView;
        }
        // widgetRoot must exist in both layouts, since either may receive the tap intent.
        remoteViews.setOnClickPendingIntent(R.id.widgetRoot, activity);
        // WidgetUpdateTask receives the chosen views, the manager, the id and the narrow flag, and
        // the context is passed as its execute argument.
        new WidgetUpdateTask(remoteViews, appWidgetManager, i, iNarrow).execute(new Context[]{context});
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        // Re-renders on resize so the tall and narrow choice follows the new size options.
        updateWidget(context, appWidgetManager, i);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last instance is removed.
        stopUpdates(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance is placed, so scheduling starts once for all widgets.
        startUpdates(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Both the custom update action and the system update action redraw every instance and
            // then schedule again, so scheduling is repeated after each update.
            if (action != null && (Intrinsics.areEqual("com.minolor.laclock.widget.action.UPDATE", action) || Intrinsics.areEqual("android.appwidget.action.APPWIDGET_UPDATE", action))) {
                updateAll(context);
                startUpdates(context);
            }
        }
        // Always forwarded; for the system update action the base class then also calls onUpdate
        // for the ids the intent carries.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // A null id array draws nothing, but the base call still runs.
        if (iArr != null) {
            for (int i : iArr) {
                updateWidget(context, appWidgetManager, i);
            }
        }
        super.onUpdate(context, appWidgetManager, iArr);
    }
}
