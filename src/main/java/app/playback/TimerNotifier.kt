/*
 * Builds and shows the ongoing notifications for timer work and for a signal played by a service.
 * Both paths post to one silent, low-importance channel, which is registered before each build on
 * API 26 and later. buildNotification returns a notification whose action cancels a WorkManager
 * request. startSignalTask instead hands the service to a background task, which builds a
 * notification with a rendered clock icon and then puts that service in the foreground with it.
 * Content taps open ClockActivity on a given page, and cancel removes the foreground notification
 * by its fixed id.
 */
package app.playback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import app.task.BackgroundTask
import app.task.ClockIconRenderer
import com.minolor.laclock.ClockActivity
import com.minolor.laclock.R
import com.minolor.laclock.services.PlayerService
import java.util.Calendar
import java.util.UUID

class TimerNotifier {
    /**
     * Needs API 26 or later because it uses NotificationChannel, so both callers check SDK_INT
     * first. Registering the same channel id again is allowed, which is why the callers can call
     * this before every build.
     */
    fun createChannel(context: Context) {
        val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getText(R.string.timerChannelName)
        val description = context.getString(R.string.timerChannelDescription)
        // With low importance the channel makes no sound, and lights and vibration are also turned
        // off below.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(ALARM_NOTIFICATIONS_CHANNEL_ID, name, importance)

        channel.description = description
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setShowBadge(true)

        //Creates notification chanel
        notificationManager.createNotificationChannel(channel)
    }

    fun buildNotification(context: Context, id: UUID, title: String,
                          text: String, iconId: Int, pageId: Int) : Notification {
        val version: Int = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O) {
            createChannel(context)
        }
        // The action's PendingIntent cancels the work request with this id, so id must be the UUID
        // of a WorkManager request.
        val cancelAction = WorkManager.getInstance(context).createCancelPendingIntent(id)
        val okText = context.getString(R.string.cancelAction)
        val builder = NotificationCompat.Builder(context, ALARM_NOTIFICATIONS_CHANNEL_ID)
        builder.setContentTitle(title).setTicker(title).setContentText(text)
                .setSmallIcon(iconId)
                .setContentIntent(createContentPendingIntent(context, pageId))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(R.drawable.actionIcon, okText, cancelAction)
        return builder.build()
    }

    /**
     * The build runs in the background. The notification is shown later through startForeground on
     * this same service.
     */
    fun startSignalTask(service: Service, name: String?, id: Int) {
        val version: Int = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O) {
            createChannel(service.applicationContext)
        }
        val notificationTask = SignalNotificationTask(name, id)
        // The task casts its parameters back to a Service array
        val params: Array<Service> = arrayOf(service)
        // Spreads the one-element array into the task's vararg parameters.
        notificationTask.execute(*params)
    }

    companion object {
        private const val ALARM_NOTIFICATIONS_CHANNEL_ID:
                String = "com.minolor.laclock.timer.notifications_chanel"
        private const val BASE_ACTIVITY_ACTION: String =
                "com.minolor.laclock.timer.show_page"
        private const val STOP_TIMER_ACTION: String =
                "com.minolor.laclock.timer.STOP_ACTION"
        /**
         * The same id is used by showForeground and cancel, so cancel removes the notification
         * that startForeground posted.
         */
        private const val PLAYER_SERVICE_NOTIFICATION_ID: Int = 1043755

        @JvmStatic
        fun cancel(context: Context) {
            // Any exception is swallowed, so cancel never throws to its caller.
            try {
                val notificationManager = context
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(PLAYER_SERVICE_NOTIFICATION_ID)
            } catch(e: Exception) {
                // Failures while cancelling are ignored
            }
        }

        private fun createActivityIntent(context: Context, pageId: Int): Intent {
            val intent = Intent(context, ClockActivity::class.java)
            // NEW_TASK is needed because the context may be a service rather than an activity.
            // CLEAR_TOP reuses an existing ClockActivity instead of stacking a new one.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_NEW_TASK)

            // Extras are ignored when PendingIntents are matched, so the page id goes into the
            // action as well. For example, page 2 gives "...show_page2", which keeps pages apart
            // under the shared request code 21.
            intent.action = "$BASE_ACTIVITY_ACTION$pageId"
            intent.putExtra("com.minolor.laclock.timer.page_index", pageId)
            return intent
        }

        private fun createContentPendingIntent(context: Context, pageIdx: Int): PendingIntent {
            // Request code 21 is the same for every page, so only the action tells these
            // PendingIntents apart. FLAG_ONE_SHOT lets each one be sent once.
            return  PendingIntent.getActivity(context, 21,
                    createActivityIntent(context, pageIdx),
                    PendingIntent.FLAG_ONE_SHOT
                            or PendingIntent.FLAG_IMMUTABLE)
        }

        fun createPlayerServiceIntent(context: Context): Intent {
            val intent = Intent(context.applicationContext, PlayerService::class.java)
            return intent
        }

        fun createStopIntent(context: Context): Intent {
            val intent = createPlayerServiceIntent(context)
            intent.action = STOP_TIMER_ACTION
            return intent
        }
    }

    /**
     * name is optional body text, and id selects both the title variant and the page that a tap
     * opens.
     */
    private class SignalNotificationTask(private val name: String?,
                                         private val id: Int)
        : BackgroundTask("Signal_Notification_Task") {

        /**
         * Set during buildNotification and read by showForeground, so a notification is shown only
         * for a service captured while building.
         */
        private var service: Service? = null

        override fun onPostExecute(result: Any?) {
            showForeground(result as Notification?)
        }

        override fun doInBackground(vararg params: Any?): Notification? {
            // Casts the parameters back to the Service array passed by startSignalTask.
            return buildNotification(*params as Array<out Service?>)
        }

        fun buildNotification(vararg params: Service?) : Notification? {
            // Only the first element is used, and an empty array would throw here.
            service = params[0]
            val s = service
            return if(s != null) {
                val titleText = s.getText(R.string.stopAction)
                var messageText = s.getText(R.string.signalTitle)
                // Page 2 uses its own title. Every other id keeps the default signal title.
                if (this.id == 2) {
                    messageText = s.getText(R.string.pageTwoSignalTitle)
                }
                val okText = s.getString(R.string.signalDefaultText)
                val notificationImageId = R.drawable.notificationIcon

                //Gets current time
                val time = intArrayOf(0,0,0)
                val calendar: Calendar = Calendar.getInstance()
                time[0] = calendar[Calendar.HOUR_OF_DAY]
                time[1] = calendar[Calendar.MINUTE]
                time[2] = calendar[Calendar.SECOND]
                // Converts the hour to 12-hour form: 13 to 23 become 1 to 11, while 0 and 12 stay
                // as they are. For example, 17:05:30 becomes [5, 5, 30].
                if (time[0] > 12) {
                    time[0] -= 12
                }
                val cName = name
                // A null name falls back to the default signal text.
                val messageTextOut: String = if(cName == null) {
                    okText
                } else {
                    cName
                }
                val builder = NotificationCompat
                        .Builder(s.applicationContext, ALARM_NOTIFICATIONS_CHANNEL_ID)
                // Fixed request code 155 with UPDATE_CURRENT, so each signal refreshes the same
                // stop PendingIntent instead of adding another.
                val pendingIntent = PendingIntent
                        .getService(s.applicationContext, 155,
                                createStopIntent(s),
                                PendingIntent.FLAG_UPDATE_CURRENT
                                        or PendingIntent.FLAG_IMMUTABLE)


                builder.setContentTitle(messageText)
                        .setTicker(messageText)
                        .setContentText(messageTextOut)
                        .setSmallIcon(notificationImageId)
                        .setContentIntent(
                                createContentPendingIntent(s.applicationContext, id))
                        .setOngoing(true)
                        .setOnlyAlertOnce(true)

                // The large icon is drawn at size 48 from the hour, minute and second collected
                // above.
                builder.setLargeIcon(ClockIconRenderer(s.applicationContext, 48).render(time))
                builder.addAction(R.drawable.actionIcon, titleText, pendingIntent)
                builder.build()
            } else {
                null
            }
        }

        /**
         * Nothing is shown when the build returned null because no service was given. Exceptions
         * from startForeground are ignored.
         */
        fun showForeground(not: Notification?) {
            try {
                if(not != null) {
                    this.service?.startForeground(PLAYER_SERVICE_NOTIFICATION_ID, not)
                }
            } catch(e: Exception) {
                // Failures while starting the foreground state are ignored
            }
        }
    }
}
