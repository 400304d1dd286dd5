package app.reminders.listener

import app.model.Reminder

/**
 * Changes made on the reminder list, its cards, dialogs and add button.
 */
interface ReminderListener {
    /**
     * Stores the reminder without reloading the list.
     */
    fun updateReminder(item: Reminder)

    fun updateReminderAlarm(item: Reminder, enabled: Boolean)

    /**
     * Inserts or replaces the reminder and reloads the list.
     */
    fun saveReminder(item: Reminder)

    /**
     * Removes the reminder and offers to put it back.
     */
    fun deleteReminder(item: Reminder)

    fun editReminder(item: Reminder)
}
