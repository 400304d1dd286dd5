package app.model

/**
 * The timer with work tag id started ringing (enabled) or stopped.
 */
data class ReminderChange(val id: String, val enabled: Boolean) {
    var handled = false
}
