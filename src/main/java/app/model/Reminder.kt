package app.model

import app.alarm.AlarmItem

/**
 * A row of the `reminders` table; the constructor follows the column order of ReminderDaoImpl.
 * alarmItem, deleted and revision are not stored.
 */
data class Reminder(var id: Long,
                    var hours: Int,
                    var minutes: Int,
                    var reminderTime: Long = 0L,
                    var reminderTone: Int = 0,
                    var delay: Long = 0L,
                    var reminderName: String = "",
                    var reminderNote: String = "",
                    var expanded: Boolean = false) {
    var alarmItem: AlarmItem? = null
    var deleted = false
    var revision = 0

    /**
     * The alarmItem counts too: each load gives every reminder a new one, and the list adapter
     * binds a card again only when its reminder differs from the one shown.
     */
    override fun equals(other: Any?) = other is Reminder && values() == other.values()

    override fun hashCode() = values().hashCode()

    private fun values() = listOf(id, hours, minutes, reminderTime, reminderTone, delay, reminderName, reminderNote,
                                  expanded, alarmItem)
}
