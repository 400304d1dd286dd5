package app.alarm

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import app.reminder2.ReminderScheduler
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.minolor.laclock.pages.reminders.worker.ReminderWork

/**
 * Schedules one reminder's ReminderWork under its id and shows the work and ringing state on the
 * card views last bound.
 *
 * @param tag the reminder id, also the work tag the player service reports back
 */
class AlarmItem(
    context: Context,
    owner: LifecycleOwner,
    tag: String,
) : ReminderScheduler(context, ReminderWork::class.java, tag, owner) {

    private var timeLeft: TextView? = null
    private var switch: SwitchCompat? = null
    private var card: CircularRevealCardView? = null
    private var icon: ImageView? = null
    private var ringing = false

    init {
        // Picks up work scheduled earlier, so isActive is right when the card is first bound.
        resumeWork()
    }

    fun bindViews(timeLeft: TextView, switch: SwitchCompat, card: CircularRevealCardView, icon: ImageView) {
        this.timeLeft = timeLeft
        this.switch = switch
        this.card = card
        this.icon = icon
        timeLeft.visibility = if (isActive) View.VISIBLE else View.GONE
        setRinging(ringing)
    }

    /**
     * While ringing the card is activated and its icon, which silences the player, is shown.
     */
    fun setRinging(ringing: Boolean) {
        this.ringing = ringing
        card?.isActivated = ringing
        icon?.visibility = if (ringing) View.VISIBLE else View.GONE
    }

    override fun onMessage(message: String?) {
        timeLeft?.visibility = View.GONE
        switch?.isChecked = false
    }

    override fun onWorkResumed() {
        timeLeft?.visibility = View.VISIBLE
        switch?.isChecked = true
    }

    override fun onWorkRunning(info: WorkInfo) {
        timeLeft?.apply {
            text = info.progress.getString("progress_time_formatted_string")
            visibility = View.VISIBLE
        }
    }
}
