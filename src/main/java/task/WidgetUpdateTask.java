package task;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import app.task.BackgroundTask;
import app.utils.DateTimeText;

import com.minolor.laclock.R;

/**
 * Fills the views of one widget with the current time and date and pushes them to that widget.
 */
public final class WidgetUpdateTask extends BackgroundTask {
    private final RemoteViews views;
    private final AppWidgetManager manager;
    private final int appWidgetId;
    private final boolean narrow;

    public WidgetUpdateTask(RemoteViews views, AppWidgetManager manager, int appWidgetId, boolean narrow) {
        super("Widget_Update_Task");
        this.views = views;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
        this.narrow = narrow;
    }

    @Override
    public Object doInBackground(Object... params) {
        // The caller passes the context as the only parameter.
        Context context = (Context) params[0];
        DateTimeText dateTimeText = new DateTimeText(context.getResources());
        this.views.setTextViewText(R.id.widgetTime, dateTimeText.formatTime(DateFormat.is24HourFormat(context), true));
        // A narrow widget gets the short month names.
        this.views.setTextViewText(R.id.widgetDate, dateTimeText.formatDate(this.narrow, true));
        return this.views;
    }

    @Override
    public void onPostExecute(Object result) {
        this.manager.updateAppWidget(this.appWidgetId, (RemoteViews) result);
    }
}
