package app.reminders.edit

/**
 * LABEL edits the reminder's name, EDIT_NODE its note.
 */
enum class EditMode {
    LABEL,
    EDIT_NODE
}
