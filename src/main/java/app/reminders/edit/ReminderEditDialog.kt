package app.reminders.edit

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.SettingsFormBinding
import app.model.Reminder
import app.reminders.listener.ReminderListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minolor.laclock.R

/**
 * Shows itself on creation: one text field with the reminder's name or note, depending on mode.
 */
class ReminderEditDialog(
    context: Context,
    mode: EditMode,
    reminder: Reminder,
    listener: ReminderListener,
) {
    init {
        val binding = DataBindingUtil.inflate<SettingsFormBinding>(
            LayoutInflater.from(context),
            R.layout.edit_note_name,
            null,
            false
        )
        binding.inputField.setText(if (mode == EditMode.LABEL) reminder.reminderName else reminder.reminderNote)
        MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = binding.inputField.text.toString()
                // A changed copy, so the reloaded list differs from the shown one and the card is
                // bound again.
                val changed = if (mode == EditMode.LABEL) reminder.copy(reminderName = text)
                else reminder.copy(reminderNote = text)
                listener.saveReminder(changed)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
