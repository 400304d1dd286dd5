package app.reminders.editor

import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import app.model.Reminder
import app.reminders.listener.ReminderListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

/**
 * Picks a new time for a reminder.
 */
class ReminderEditor {

    fun show(item: Reminder, activity: FragmentActivity, listener: ReminderListener) {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(activity)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(item.hours)
            .setMinute(item.minutes)
            .build()
        picker.addOnPositiveButtonClickListener {
            // Work scheduled for the old time is dropped, as after a tone change.
            item.alarmItem?.cancelWork()
            listener.saveReminder(item.copy(hours = picker.hour, minutes = picker.minute))
        }
        picker.show(activity.supportFragmentManager, "reminder_editor")
    }
}
