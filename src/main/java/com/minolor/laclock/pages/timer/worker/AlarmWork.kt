/*
 * Counts down to an alarm time as a WorkManager coroutine worker, publishing progress and a
 * foreground notification, then starts a player service that loops the chosen alarm tone. doWork
 * reads the alarm time, tone index and work tag from input data and polls until that time passes.
 * reportProgress writes the durationMillis and formattedTime that both the loop and
 * getForegroundInfo read, so it runs before the first notification. The companion builds the
 * player service intent, taking the tone's file and name from resource arrays by index.
 */
package com.minolor.laclock.pages.timer.worker

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.minolor.laclock.R
import app.playback.TimerNotifier
import app.utils.DateTimeText
import java.util.Calendar
import kotlinx.coroutines.delay

class AlarmWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    private var remainingMillis = 0L
    private var durationMillis = 0L
    private val title = appContext.getString(R.string.alarm_notification_title)

    private var formattedTime = ""

    /**
     * Resets durationMillis to the time still left, so after each call the loop measures elapsed
     * time from this point.
     */
    private suspend fun reportProgress(alarmMillis: Long) {
        this.durationMillis = alarmMillis - System.currentTimeMillis()

        formattedTime = DateTimeText.formatDuration(this.durationMillis)

        val progressData = workDataOf("progress_time_formatted_string" to formattedTime)

        setProgress(progressData)
    }


    override suspend fun doWork(): Result {
        val alarmMillis = inputData.getLong("alarm_time", 0L)

        // 0 is the default when "alarm_time" is absent, so missing input fails the work at once.
        if (alarmMillis == 0L) return Result.failure()

        val alarmToneIndex = inputData.getInt("alarm_tone_index", 0)

        val progressWorkTag = inputData.getString("alarm_work_tag")

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = alarmMillis

        reportProgress(calendar.timeInMillis)
        // The span this work counts down, reported as its result.
        val countdownMillis = durationMillis

        return try {
            // poll less often while more than 359 seconds remain
            var occurrenceTime = if ((durationMillis/1000) > 359) 333L else 50L

            while (System.currentTimeMillis() < calendar.timeInMillis) {

                delay(occurrenceTime)

                remainingMillis = calendar.timeInMillis - System.currentTimeMillis()

                // durationMillis is reset by reportProgress, so this fires about once per elapsed
                // second; for example 60000 left at the last report and 58990 now gives 1010,
                // which reports and refreshes the notification, while smaller gaps only publish
                // raw remaining milliseconds under another key.
                if (durationMillis - remainingMillis > 1000) {
                    reportProgress(calendar.timeInMillis)

                    setForeground(getForegroundInfo())

                } else {
                    val progressData = workDataOf("progress_long_milliseconds" to remainingMillis)
                    setProgress(progressData)
                }

            }

            // Runs once the alarm time has passed, including when it had already passed at the
            // start, with page 1, no audio name and zero signal duration fixed.
            startLoopingService(
                applicationContext, alarmToneIndex, progressWorkTag,
                pageNumber = 1, audioName = null, signalDuration = 0
            )

            // countdownMillis was taken before the loop, so the message gives the full span rather
            // than zero.
            val result = workDataOf("work_message" to DateTimeText.formatDuration(countdownMillis))

            Result.success(result)

        } catch (e: Exception) {
            // Any exception from the loop or from starting the service ends the work as a failure.
            Result.failure()
        }

    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val progress = formattedTime
        // A fixed id makes each refresh replace the same notification.
        val notifyID = 1043755

        val notification = TimerNotifier()
            .buildNotification(applicationContext, id, progress, title, R.drawable.ic_alarm_notification, 1)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(notifyID, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        else
            ForegroundInfo(notifyID, notification)
    }

    companion object {
        /**
         * Plays the tone once: loop mode off, work tag "-1", signal duration 0 and the tone's
         * display name, started with plain startService.
         */
        fun startTimerService(appContext: Context, alarmTone: Int, pageNumber: Int) {
            val alarmPath = buildAlarmPath(appContext, alarmTone)

            val serviceIntent = createServiceIntent(
                appContext, alarmPath, false, "-1", pageNumber,
                getSoundName(appContext, alarmTone), 0
            )

            appContext.startService(serviceIntent)
        }

        fun startLoopingService(
            appContext: Context, alarmToneIndex: Int,
            progressWorkTag: String?, pageNumber: Int,
            audioName: String?, signalDuration: Int
        ) {
            val alarmPath = buildAlarmPath(appContext, alarmToneIndex)

            val serviceIntent = createServiceIntent(
                appContext, alarmPath, true, progressWorkTag,
                pageNumber, audioName, signalDuration
            )

            // From Android O, startForegroundService is used so the service may start from the
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                appContext.startForegroundService(serviceIntent)
            else
                appContext.startService(serviceIntent)
        }

        private fun getSoundName(context: Context, audioIndex: Int): String {
            // audioIndex must lie within the array or the lookup throws.
            return context.resources.getStringArray(R.array.alarm_tone_names)[audioIndex]
        }

        fun buildAlarmPath(context: Context, audioIndex: Int): String {
            // An entry "x.mp3" gives "alarms/x.mp3", which createServiceIntent parses into the
            // intent's data Uri.
            return "alarms/${context.resources.getStringArray(R.array.alarm_tone_files)[audioIndex]}"
        }

        private fun createServiceIntent(
            context: Context,
            audioPath: String,
            isLooped: Boolean,
            progressWorkTag: String?,
            pageNumber: Int,
            audioName: String?,
            signalDuration: Int
        ): Intent {
            return TimerNotifier.createPlayerServiceIntent(context).apply {
                val extras = bundleOf(
                    "com.minolor.laclock.timer.service.LOOP_MODE" to isLooped,
                    "com.minolor.laclock.timer.service.WORK_TAG" to progressWorkTag,
                    "com.minolor.laclock.timer.service.PAGE_INDEX" to pageNumber,
                    "com.minolor.laclock.timer.service.AUDIO_NAME" to audioName,
                    "com.minolor.laclock.timer.service.SIGNAL_DURATION" to signalDuration
                )

                action = "com.minolor.laclock.timer.START_ACTION"
                data = Uri.parse(audioPath)
                putExtras(extras)
            }
        }
    }
}
