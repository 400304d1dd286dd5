/*
 * Counts down to a reminder time taken from the worker's input data. It publishes the formatted
 * remaining time as progress about once a second and refreshes its foreground notification on each
 * pass. When the time arrives, it starts AlarmWork's looping service with the chosen tone and the
 * signal duration from Preferences. reportProgress writes formattedTime, and getForegroundInfo
 * reads it together with title to build the notification.
 */
package com.minolor.laclock.pages.reminders.worker

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.playback.TimerNotifier
import app.utils.DateTimeText
import app.utils.Preferences
import com.minolor.laclock.R
import com.minolor.laclock.pages.timer.worker.AlarmWork
import kotlinx.coroutines.delay
import java.util.Calendar

class ReminderWork(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Stays 0 when no work tag is given; otherwise it is set to the tag's hashCode, so the same
     * tag always maps to the same notification id.
     */
    private var notificationId = 0
    private var title: String = appContext.getString(R.string.reminderTitle)
    private var duration: Long = 0
    private var formattedTime = ""

    override suspend fun doWork(): Result {
        val reminderTime = inputData.getLong("alarm_time", 0)

        // A missing time defaults to 0, so the work fails at once.
        if (reminderTime == 0L) return Result.failure()

        val alarmTone = inputData.getInt("alarm_tone_index", 0)

        inputData.getString("alarm_name")?.let {
            this@ReminderWork.title = it
        }

        val workTag = inputData.getString("alarm_work_tag")
        workTag?.let {
            notificationId = it.hashCode()
        }

        val time = Calendar.getInstance().apply {
            timeInMillis = reminderTime
        }

        reportProgress(time.timeInMillis)

        try {
            // The time is checked about once a second, so the alarm can start up to about a second
            // late. If the time has already passed, the loop is skipped and the worker is never
            // promoted to the foreground.
            while (System.currentTimeMillis() < time.timeInMillis) {
                delay(1_000L)
                reportProgress(time.timeInMillis)
                setForeground(getForegroundInfo())
            }

            // The preference string is parsed with toInt. A non-numeric value throws, and the
            // catch below turns that into a failure.
            val duration = Preferences(applicationContext).getString("signal_duration_seconds", "20") ?: "20"

            AlarmWork.startLoopingService(
                applicationContext,
                alarmTone,
                workTag,
                2,
                title,
                duration.toInt())

            return Result.success()

        } catch (ex: Exception) {
            // Any exception ends the work as a failure and stores its message in the output data
            // under work_message.
            return Result.failure(Data.Builder().putString("work_message", ex.message).build())
        }
    }

    private suspend fun reportProgress(alarmTime: Long) {
        // The remaining time can be negative when this is called after the target time.
        val remaining = alarmTime - System.currentTimeMillis()
        duration = remaining
        formattedTime = DateTimeText.formatDuration(remaining, true)
        val dataBuilder = Data.Builder()
        dataBuilder.putString("progress_time_formatted_string", formattedTime)
        setProgress(dataBuilder.build())
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = TimerNotifier().buildNotification(applicationContext, id, formattedTime, title, R.drawable.reminderIcon, 2)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later, the foreground service is declared as the media playback
            // type.
            return ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }
        return ForegroundInfo(notificationId, notification)
    }
}
