package app.clock

import android.content.res.Resources

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers

import app.model.ClockState
import app.utils.DateTimeText

import com.minolor.laclock.customviews.ClockView

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes binding state; each onUpdate call rebuilds displayName from the given resources, while
 * the other fields change only through the setters below.
 */
class ClockViewModel : ViewModel(), ClockView.UpdateListener {
    val information = ObservableField<ClockState>()
    val visible = ObservableBoolean(false)
    val displayName = ObservableField<String>()
    val settingsButtonVisible = ObservableBoolean(false)

    override fun onUpdate(resources: Resources) {
        // The text is built on another dispatcher and published from the launching scope
        viewModelScope.launch {
            val text = withContext(Dispatchers.IO) {
                DateTimeText(resources).formatDate(false, false)
            }
            displayName.set(text)
        }
    }

    fun setInformation(information: ClockState) {
        this.information.set(information)
    }

    fun setVisible(visible: Boolean) {
        this.visible.set(visible)
    }

    /**
     * Shows the view and hides the settings button; information and displayName keep their current values.
     */
    fun openSettings() {
        setVisible(true)
        settingsButtonVisible.set(false)
    }
}
