/*
 * Shows reminders as expandable cards in a RecyclerView and turns taps on each card into changes
 * on the Reminder object and calls on a ReminderListener. ListAdapter holds the list and diffs
 * each submitted list against the current one with diffCallback. bindReminder then wires every
 * view of a possibly recycled holder to the reminder at that position. Expansion state lives on
 * the Reminder itself and is applied through applyExpanded, so a rebound holder shows its new
 * item's state. ToneSpinnerListener saves a tone change only when the chosen position differs from
 * the stored one.
 */
package app.reminders.list

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConfigLayoutBinding
import app.reminders.edit.EditMode
import app.reminders.edit.ReminderEditDialog
import app.reminders.list.ReminderAdapter.ReminderCompanion.ReminderViewHolder
import app.reminders.listener.ReminderListener
import app.model.Reminder
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.minolor.laclock.R
import com.minolor.laclock.pages.timer.worker.AlarmWork
import timerui.TimerViewModel
import androidx.transition.GroupTransitioner

/**
 * RecyclerView adapter that displays and manages reminder items.
 */
class ReminderAdapter(
    mReminders: List<Reminder>,
    private val recyclerView: RecyclerView,
    private val viewModel: TimerViewModel,
    private val listener: ReminderListener,
) : ListAdapter<Reminder, ReminderViewHolder>(diffCallback) {

    /**
     * Submits the constructor's list at creation; since no list existed before, ListAdapter shows
     * it without computing a diff.
     */
    init {
        submitReminders(mReminders)
    }

    /**
     * Returns a snapshot of the current reminder list.
     */
    val currentReminders: List<Reminder> get() = currentList

    /**
     * Replaces the entire list with new data. Diff result is computed automatically.
     */
    fun submitReminders(value: List<Reminder>) {
        // ListAdapter ignores a resubmit of the same list instance, so changes must arrive as a
        // new list, which is then diffed against currentList.
        submitList(value)
    }

    /**
     * Uses the reminder's own id, so the id follows the item rather than its position.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        bindReminder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the root gets layout params suited to it.
        val binding = DataBindingUtil.inflate<ConfigLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.reminder_item,
            parent,
            false
        )
        return ReminderViewHolder(binding)
    }

    private fun bindReminder(holder: ReminderViewHolder, position: Int) {
        // Runs on every bind, including for recycled holders, so each listener below is replaced
        // rather than added and refers only to this position's reminder.
        val reminder = getItem(position)
        holder.binding.setViewModel(reminder)
        updateHolderState(holder, reminder.expanded)

        // Flips the flag on the Reminder object itself, redraws this holder from it and hands the
        // reminder to the listener so it sees the new value.
        val itemClickListener = View.OnClickListener {
            GroupTransitioner.startTransition(recyclerView)
            reminder.expanded = !reminder.expanded
            updateHolderState(holder, reminder.expanded)
            listener.updateReminder(reminder)
            if (reminder.expanded) {
                // Posted so the scroll runs after this click returns, and bindingAdapterPosition
                // is read at that later time, when the item may have moved.
                Handler(Looper.getMainLooper()).post {
                    recyclerView.layoutManager?.scrollToPosition(holder.bindingAdapterPosition)
                }
            }
        }

        holder.expandCollapseButton.setOnClickListener(itemClickListener)

        // Reminders with no alarmItem keep whatever the timer views last showed, but not the
        // previous reminder's card and icon listeners.
        holder.reminderCardView.setOnClickListener(null)
        holder.binding.iconImage.setOnClickListener(null)
        reminder.alarmItem?.let { alarmItem ->
            alarmItem.bindViews(
                holder.binding.captionText,
                holder.binding.toggleSwitch,
                holder.reminderCardView.apply { setOnClickListener(itemClickListener) },
                holder.binding.iconImage.apply {
                    // Stops ringing in the shared view model first, then clears the flag on the
                    // reminder's alarmItem, which is read again at click time.
                    setOnClickListener {
                        viewModel.stopRinging()
                        reminder.alarmItem?.setRinging(false)
                    }
                }
            )
        }

        holder.binding.footerText.setOnClickListener { listener.editReminder(reminder) }
        holder.binding.closeButton.setOnClickListener { view ->
            AlarmWork.startTimerService(view.context, reminder.reminderTone, 2)
        }

        // A new ToneSpinnerListener per bind ties the spinner to the current reminder; its
        // position check keeps rebinding from saving anything.
        holder.alarmToneSpinner.onItemSelectedListener = createItemSelectedListener(reminder, listener)

        holder.binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                listener.updateReminderAlarm(reminder, isChecked)
                reminder.alarmItem?.setRinging(false)
            }
        }

        holder.binding.summaryText.setOnClickListener { view ->
            ReminderEditDialog(view.context, EditMode.LABEL, reminder, listener)
        }

        holder.editButton.setOnClickListener { view ->
            ReminderEditDialog(view.context, EditMode.EDIT_NODE, reminder, listener)
        }

        holder.binding.resetButton.setOnClickListener {
            listener.deleteReminder(reminder)
        }
    }

    companion object ReminderCompanion {
        /**
         * Revision is part of identity: a reminder with the same id but a new revision counts as a
         * different item, so it is removed and inserted rather than rebound in place; only when
         * both match does areContentsTheSame compare with equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Reminder>() {
            override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder): Boolean =
                oldItem.id == newItem.id && oldItem.revision == newItem.revision

            override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder): Boolean =
                oldItem == newItem
        }

        /**
         * Shows the view's hint as a short toast; the cast means it may only be set on a TextView,
         * which AppCompatButton is. Returning true consumes the long press.
         */
        val longClickListener = View.OnLongClickListener { view ->
            Toast.makeText(view.context, (view as TextView).hint, Toast.LENGTH_SHORT).show()
            true
        }

        private fun updateHolderState(holder: ReminderViewHolder, enabled: Boolean) {
            applyExpanded(holder, enabled)
        }

        private fun createItemSelectedListener(reminder: Reminder, listener: ReminderListener) =
            ToneSpinnerListener(reminder, listener)

        /**
         * Expanded puts the button at the bottom end and shows the hidden form; collapsed moves it
         * to the top end and hides the form with GONE so it takes no space.
         */
        private fun applyExpanded(holder: ReminderViewHolder, enabled: Boolean) {
            holder.expandCollapseButton.setIconGravity(enabled)
            if (enabled) {
                holder.hiddenReminderLayout.visibility = View.VISIBLE
                holder.expandCollapseButton.setImageResource(R.drawable.expanded)
            } else {
                holder.hiddenReminderLayout.visibility = View.GONE
                holder.expandCollapseButton.setImageResource(R.drawable.collapsed)
            }
        }

        private fun android.view.View.setIconGravity(enabled: Boolean) {
            // The cast requires the view's parent to be a FrameLayout.
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = if (enabled) Gravity.BOTTOM or Gravity.END
            else Gravity.TOP or Gravity.END
            // Assigning layoutParams back makes the view request a new layout, which editing the
            // gravity field alone would not.
            layoutParams = params
        }

        class ReminderViewHolder(
            val binding: ConfigLayoutBinding,
        ) : RecyclerView.ViewHolder(binding.root) {
            val alarmToneSpinner: AppCompatSpinner = binding.toneSpinner
            val reminderCardView: CircularRevealCardView = binding.cardView
            val expandCollapseButton: AppCompatImageButton = binding.backButton
            val hiddenReminderLayout: LinearLayout = binding.formLayout
            /**
             * The long-press hint listener is attached once at creation, so binding never needs to
             * set it again.
             */
            val editButton: AppCompatButton = binding.saveButton
                .apply { setOnLongClickListener(longClickListener) }
        }

        class ToneSpinnerListener(
            private val reminder: Reminder,
            private val listener: ReminderListener,
        ) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinners report a selection when first laid out or set, so this comparison keeps
                // that callback from cancelling work and saving an unchanged tone. Example: stored
                // tone 2, user picks 4; the tone becomes 4, pending alarm work is cancelled and
                // the reminder is saved, and picking 4 again does nothing.
                if (reminder.reminderTone != position) {
                    reminder.reminderTone = position
                    reminder.alarmItem?.cancelWork()
                    listener.updateReminder(reminder)
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }
}
