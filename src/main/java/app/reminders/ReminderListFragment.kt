/*
 * Lists reminders, loading them through the repository with this fragment as the callback, and
 * marks the one whose timer is ringing. onCreateView builds the binding, adapter, add-button
 * controller and the messenger, starts collecting timer changes and asks for the first load. The
 * repository answers in onLoaded, which gives every reminder an alarm item, submits the list and
 * scrolls. Saves and deletes also go through the repository, and onSaved reloads the list. The
 * timer service is bound with the messenger in onResume and unbound in onPause, so its messages
 * arrive only while the fragment is resumed.
 */
package app.reminders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import app.binding.ListLayoutBinding
import app.model.Reminder
import app.model.ReminderChange
import app.alarm.AlarmItem
import app.reminder.ReminderCallback
import app.reminder.ReminderRepository.Companion as ReminderRepository
import app.reminders.editor.ReminderEditor
import app.reminders.list.ReminderAdapter
import app.reminders.listener.ReminderActions
import app.reminders.listener.ReminderListener
import com.minolor.laclock.R

import com.google.android.material.snackbar.Snackbar

import java.util.Calendar

import kotlinx.coroutines.launch

import timerui.TimerFabController
import timerui.TimerMessageHandler
import timerui.TimerViewModel

class ReminderListFragment : Fragment(),
                             ReminderListener,
                             ReminderCallback,
                             ReminderActions {
    private val viewModel: TimerViewModel by viewModels()
    private var recyclerView: RecyclerView? = null
    private var fabController: TimerFabController? = null
    /**
     * Set in onCreateView and used in onResume; the fragment lifecycle runs onCreateView first, so
     * it is set by the time it is bound.
     */
    private lateinit var messenger: Messenger
    private var adapter: ReminderAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ListLayoutBinding = ListLayoutBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        recyclerView = binding.recyclerView
        val reminders: MutableList<Reminder> = mutableListOf()
        adapter = ReminderAdapter(reminders, binding.recyclerView, viewModel, this)
        recyclerView?.apply {
            this.layoutAnimation = null
            this.itemAnimator = null
            this.adapter = this@ReminderListFragment.adapter
        }
        fabController = TimerFabController(binding.addButton, viewModel, this)
        val handler: TimerMessageHandler = TimerMessageHandler(this)
        messenger = Messenger(handler)

        // Runs while this view exists, so a recreated view starts the only collector; each timer
        // change enables the matching item and scrolls to it.
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collection running while the view is stopped but created, so a ringing
            // timer still updates the list off screen.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.timerFlow.collect {
                    updateReminderState(it)
                }
            }
        }

        // Cleared again in onLoaded or onError, whichever the repository calls.
        viewModel.loading.set(true)
        // An empty name makes onLoaded skip the "added" snackbar on this first load.
        ReminderRepository.getInstance(requireContext()).loadReminders(this, "")
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.unbindTimerService(requireActivity())
    }

    override fun onError(exception: String?) {
        viewModel.apply {
            loading.set(false)
            setEmptyTextVisible(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unbind in onPause; the messenger's handler is what receives the
        // service's timer messages.
        viewModel.bindTimerService(requireActivity(), messenger)
    }

    override fun updateReminder(item: Reminder) {
        ReminderRepository.getInstance(requireContext()).save(item, false, null)
    }

    override fun updateReminderAlarm(item: Reminder, enabled: Boolean) {
        // Any scheduled work is cancelled first, so enabling reschedules from scratch and
        // disabling leaves nothing pending.
        item.alarmItem
                ?.cancelWork()
        if (enabled) {
            item.alarmItem
                    ?.schedule(computeAlarmTime(item))
        }
    }

    override fun saveReminder(item: Reminder) {
        item.alarmItem
                ?.cancelWork()
        // The delete flag passed to save is false here, while deleted is set on the reminder
        // itself; passing this makes onSaved run afterwards.
        item.deleted = true
        ReminderRepository.getInstance(requireContext()).save(item, false, this)
    }

    override fun onSaved(id: Long, deleted: Boolean, item: Reminder) {
        // Only a positive id reloads the list and, for a delete, offers a snackbar whose action
        // puts the reminder back.
        if (id > 0) {
            ReminderRepository.getInstance(requireContext()).loadReminders(this, item.reminderName)
            if (deleted) {
                showUndoSnackbar(item)
            }
        }
    }

    override fun deleteReminder(item: Reminder) {
        item.alarmItem
                ?.cancelWork()
        // Passing this as callback makes onSaved reload the list afterwards.
        ReminderRepository.getInstance(requireContext()).save(item, true, this)
    }

    override fun editReminder(item: Reminder) {
        val editor = ReminderEditor()
        editor.show(item, requireActivity(), this)
    }

    override fun onLoaded(list: List<Reminder>, name: String) {
        context?.let { ctx ->
            adapter?.run {
                var scrollTo = -1
                // A list that grew from a non-empty one is treated as an addition and scrolled to
                // its last item; the first load, from an empty adapter list, never scrolls here.
                if (currentReminders.isNotEmpty() && currentReminders.size < list.size) {
                    if (name.isNotEmpty()) {
                        showSnackbar("«$name» ${getString(R.string.reminderAdded)}.")
                    }
                    scrollTo = list.size - 1
                } else if (list.isEmpty()) {
                    fabController?.toggleRotation()
                }
                // bindItems may replace the target with the index of the ringing reminder.
                scrollTo = bindItems(ctx, list, scrollTo)
                submitReminders(list)
                viewModel.setReminderCount(list.size)
                scrollToPosition(scrollTo)
            }
            viewModel.apply {
                setEmptyTextVisible(list.isEmpty())
                if (loading.get()) {
                    // Posted to the main looper, so the flag clears after the current work on that
                    // thread.
                    Handler(Looper.getMainLooper()).post { loading.set(false) }
                }
            }
        }
    }

    override fun onTimerState(id: String, enabled: Boolean) {
        // Updates the list directly and also forwards the change to the view model.
        updateReminderState(ReminderChange(id, enabled))
        viewModel.onTimerState(id, enabled)
    }

    private fun createItemHandler(context: Context,
                                  reminder: Reminder): AlarmItem {
        // Each alarm item is keyed by the reminder's id as a string, the same form timer changes
        // use to match reminders.
        return AlarmItem(context, this@ReminderListFragment.viewLifecycleOwner,
                         reminder.id.toString())
    }

    private fun computeAlarmTime(reminder: Reminder): Reminder {
        val current = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, reminder.hours)
            set(Calendar.MINUTE, reminder.minutes)
            set(Calendar.SECOND, 0)
        }
        // A time already past today moves to tomorrow: at 10:00 a reminder for 9:30 is set for
        // 9:30 the next day.
        if (cal.before(current)) {
            cal.add(Calendar.DATE, 1)
        }
        reminder.reminderTime = cal.timeInMillis
        reminder.delay = 0L
        // Time left until 15 minutes before the alarm, capped at one hour
        cal.add(Calendar.MINUTE, -15)
        // Delay is 0 unless the point 15 minutes before the alarm is still ahead. At 10:00 a 10:40
        // alarm gives 25 minutes, 1,500,000 ms; a 10:10 alarm leaves 0; the 9:30 next-day case
        // gives over an hour, capped to 3,600,000 ms.
        if (cal.after(current)) {
            val snoozeMillis = cal.timeInMillis - current.timeInMillis
            // Whole hours by integer division, so anything from 60 minutes up takes the cap.
            reminder.delay = if ((snoozeMillis / 1000 / 60 / 60) >= 1L) {
                1000L * 60 * 60
            } else {
                snoozeMillis
            }
        }
        updateReminder(reminder)
        return reminder
    }

    private fun bindItems(context: Context,
                          list: List<Reminder>,
                          scrollTo: Int): Int {
        // The view model's current timer decides which freshly bound reminder rings; every
        // reminder gets a new alarm item on each load.
        val timerChange = viewModel.currentTimer
        val id = timerChange.id
        val enabled = timerChange.enabled
        var scroll = scrollTo
        list.map { r ->
            r.alarmItem = createItemHandler(context, r)
            if (id == r.id.toString()) {
                r.alarmItem?.setRinging(enabled)
                // The ringing reminder's index overrides the scroll target chosen by onLoaded.
                scroll = list.indexOf(r)
            }
        }
        return scroll

    }

    private fun showUndoSnackbar(reminder: Reminder) {
        fabController?.fab?.run {
            Snackbar.make(this,
                             "«${reminder.reminderName}» ${
                                 getString(
                                     R.string.reminderSnoozed
                                   )}.", Snackbar.LENGTH_LONG)
                    .setBackgroundTint(Color.BLACK)
                    .setAction(R.string.deleteAction) {
                        // Calls saveReminder, which cancels the alarm work, marks the reminder
                        // deleted and saves it again.
                        saveReminder(reminder)
                    }
                    .show()
        }

    }

    private fun showSnackbar(text: CharSequence) {
        fabController?.fab?.run {
            Snackbar.make(this, text, Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(Color.BLACK)
                    .show()
        }
    }

    private fun scrollToPosition(position: Int) {
        recyclerView?.run {
            // Posted so the scroll runs after the current layout work; -1 means no scroll.
            post {
                if (position > -1) {
                    layoutManager?.scrollToPosition(position)
                }
            }
        }
    }

    private fun updateReminderState(change: ReminderChange) {
        adapter?.run {
            var scrollTo = -1
            // Only the first reminder with a matching id changes; with no match the target stays
            // -1 and nothing scrolls.
            for (r in currentReminders) {
                if (change.id == r.id.toString()) {
                    r.alarmItem?.setRinging(change.enabled)
                    scrollTo = currentReminders.indexOf(r)
                    break
                }
            }
            scrollToPosition(scrollTo)
        }

    }

    companion object
}
