package app.reminders.listener

import reminderui.TimerListener

/**
 * Ringing reports from the player service, handled by the reminder list.
 */
interface ReminderActions : TimerListener
