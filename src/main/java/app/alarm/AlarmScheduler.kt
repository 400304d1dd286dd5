package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar

/**
 * Class for scheduling alarm. Allows to start the alarm and stop it.
 *
 * @property appContext application context
 */
class AlarmScheduler(private val appContext: Context) {

	private val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

	private fun createPendingIntent(intent: Intent, requestCode: Int): PendingIntent = PendingIntent.getBroadcast(appContext,
			requestCode, intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

	/**
	 * Starts alarm or stops.
	 *
	 * @param intent intent with data to send to the alarm receiver
	 * @param stop true to stop alarm, false to start alarm
	 */
	fun scheduleAlarm(intent: Intent, stop: Boolean) {
		// Request code 0 and an equal intent give the same PendingIntent, so cancel drops any
		// earlier alarm and at most one stays pending.
		val alarmPendingIntent = createPendingIntent(intent, 0)
		alarmManager.cancel(alarmPendingIntent)

		if (!stop) {
			val t = Calendar.getInstance()
			t.timeInMillis = System.currentTimeMillis()
			// Delay to the next full minute: at :20 it is 40 (fires :00); at :57 it is 3, raised
			// to 5 (fires :02).
			val secDiff = 60 - t.get(Calendar.SECOND)
			// add some seconds if the time is almost one minute elapsed
			t.add(Calendar.SECOND, if (secDiff <= 5) 5 else secDiff)
			alarmManager.set(AlarmManager.RTC_WAKEUP, t.timeInMillis, alarmPendingIntent)
		}
	}

}
