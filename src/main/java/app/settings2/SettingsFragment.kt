/*
 * Builds the settings screen from R.xml.settings and connects each preference to the part of the
 * app it changes. Each change handler applies the new value at once, to the activity, ClockView,
 * AlarmWork or the clock and timer fragments looked up by tag, and returns true so the preference
 * saves the value. Turning on launch at boot may open the system overlay permission screen, and
 * the result callback then sets the switch to whether the permission was granted. A
 * SharedPreferences listener registered in onCreatePreferences and removed in onDestroy copies
 * changes of three keys back into their widgets.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import app.about.AboutDialog
import app.settings.SettingsFragment as ClockFragment
import app.utils.AppVersion
import app.utils.Preferences
import com.minolor.laclock.ClockActivity
import com.minolor.laclock.R
import com.minolor.laclock.customviews.ClockView
import com.minolor.laclock.pages.timer.worker.AlarmWork
import ui.timer.TimerFragment

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreatePreferences and null before then, so onDestroy skips the unregister if the
     * preferences were never built.
     */
    private var preferences: SharedPreferences? = null

    private fun requestOverlayPermission() {
        // Below Android M nothing is requested, and the switch stays in whatever state the user
        // chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // context is null when the fragment is detached, and then nothing is requested.
            context?.let {
                if (!Settings.canDrawOverlays(it)) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                        data = Uri.parse("package:${it.packageName}")
                    }

                    // Launching does not stop the switch being saved as on, since
                    // onLaunchOnBootChanged still returns true; updateLaunchOnBoot sets it to the
                    // real permission state afterwards.
                    overlayPermissionLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Registered during construction, as registerForActivityResult must be called before the
     * fragment is created.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> updateLaunchOnBoot(result) }

    /**
     * Looked up on each access, so it is null when no fragment with this tag is attached or it has
     * another type; handlers then only save the value.
     */
    private val clockFragment: ClockFragment?
        get() = requireActivity().supportFragmentManager.findFragmentByTag("f0") as? ClockFragment

    private val timerFragment: TimerFragment?
        get() = requireActivity().supportFragmentManager.findFragmentByTag("f1") as? TimerFragment

    /**
     * Returns true in both branches; only turning the switch on asks for the overlay permission,
     * and turning it off requests nothing.
     */
    private fun onLaunchOnBootChanged(preference: Preference, value: Any) = if (value as Boolean) {
        requestOverlayPermission()
        true
    } else true

    private fun onKeepScreenOnChanged(preference: Preference, value: Any) = true.also {
        ClockActivity.companion.setKeepScreenOn(requireActivity(), value as Boolean)
    }

    /**
     * Treats the stored string as a position in entries, so entry values must be 0, 1, 2 and so
     * on; for value "2" the timer gets font 2 and the summary shows entries[2].
     */
    private fun onTypefaceTimerChanged(preference: ListPreference, value: Any) = true.also {
        timerFragment?.applyFontIndex((value as String).toInt())
        preference.summary = preference.entries[(value as String).toInt()]
    }

    private fun onUseTimerAsAlarmChanged(preference: Preference, value: Any) = true.also {
        timerFragment?.setAlarmClockMode(value as Boolean)
    }

    private fun onSignalDurationChanged(preference: ListPreference, value: Any) = true.also {
        // Unlike the font lists, the value is looked up in entryValues, so values need not be
        // positions: if entryValues were 5, 10, 30, value "10" gives index 1 and the summary shows
        // entries[1].
        preference.summary = preference.entries[preference.entryValues.indexOf(value as String)]
    }

    /**
     * Shows the dialog and reports the click as handled by returning true.
     */
    private fun onAppInfoClicked(preference: Preference) = AboutDialog()
        .show(requireActivity())
        .let { true }

    private fun onHideSystemBarsChanged(preference: Preference, value: Any) = true.also {
        (requireActivity() as ClockActivity).setSystemBarsHidden(value as Boolean)
    }

    private fun onClockBrandChanged(preference: Preference, value: Any) = true.also {
        ClockView.setBrand(value.toString())
    }

    private fun onTypefaceChanged(preference: Preference, value: Any) = true.also {
        clockFragment?.setFontSelection((value as String).toInt())
    }

    private fun onArrowsWidthChanged(preference: Preference, value: Any) = true.also {
        // SeekBarPreference passes the new value as an Int, unlike the String values of the list
        // handlers.
        clockFragment?.setArrowsWidth(value as Int)
    }

    private fun onQuickSettingsChanged(preference: Preference, value: Any) = true.also {
        clockFragment?.setSettingsButtonVisible(value as Boolean)
    }

    private fun onAlarmToneChanged(preference: ListPreference, value: Any) = true.also {
        val toneIndex = (value as String).toInt()
        // The new index goes to AlarmWork before the summary changes, and, as with the font lists,
        // the value is taken to be the entry's position.
        AlarmWork.startTimerService(requireContext(), toneIndex, 3)
        preference.summary = preference.entries[toneIndex]
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration at the end of onCreatePreferences, which runs once per
        // onCreate, so a recreated view still gets the callbacks.
        preferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Loads the preference tree first; every findPreference below returns null for a key
        // missing from it, and the safe calls then skip that setting.
        addPreferencesFromResource(R.xml.settings)
        val context: Context = requireContext()
        // Kept in a field so onDestroy can unregister the same instance.
        preferences = Preferences(context).prefs

        findPreference<SwitchPreferenceCompat>("launch_on_boot_completed")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onLaunchOnBootChanged)

        findPreference<SwitchPreferenceCompat>("keep_screen_on")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onKeepScreenOnChanged)

        findPreference<SwitchPreferenceCompat>("hide_system_bars")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onHideSystemBarsChanged)

        findPreference<EditTextPreference>("clock_brand")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onClockBrandChanged)

        findPreference<ListPreference>("typeface_font_index")?.let { fontPreference ->
            fontPreference.apply {
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onTypefaceChanged)
                // Only the first summary is set here; onTypefaceChanged leaves it alone, and later
                // changes, including ones made on this screen, reach the summary through
                // onSharedPreferenceChanged.
                summary = entries[value.toInt()]
            }
        }

        findPreference<SeekBarPreference>("arrows_width")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onArrowsWidthChanged)

        findPreference<CheckBoxPreference>("show_quick_settings_button")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onQuickSettingsChanged)

        findPreference<ListPreference>("alarm_tone_index")?.let { alarmTonePreference ->
            alarmTonePreference.apply {
                // Passes this, the ListPreference from apply, rather than pref, because the
                // handler needs entries, which a plain Preference lacks.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { pref, value ->
                    onAlarmToneChanged(this, value)
                }
                summary = entries[value.toInt()]
            }
        }

        findPreference<ListPreference>("typeface_timer_font_index")?.let { timerFontPreference ->
            timerFontPreference.apply {
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { pref, value ->
                    onTypefaceTimerChanged(this, value)
                }
                summary = entries[value.toInt()]
            }
        }

        findPreference<CheckBoxPreference>("use_timer_as_alarm_clock")
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener(::onUseTimerAsAlarmChanged)

        findPreference<ListPreference>("signal_duration_seconds")?.let { durationPreference ->
            durationPreference.apply {
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { pref, value ->
                    onSignalDurationChanged(this, value)
                }
                // value is the stored String, matched against entryValues the same way as in
                // onSignalDurationChanged.
                summary = entries[entryValues.indexOf(value)]
            }
        }

        val appVersion = AppVersion.fromContext(context)
        // Null when fromContext returns null, which leaves the item without a summary.
        val aboutSummary = appVersion?.let { it.describe() }

        findPreference<PreferenceScreen>("app_info_description")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener(::onAppInfoClicked)
            summary = aboutSummary
        }

        // Registered last, after every preference has its listener and summary.
        preferences?.registerOnSharedPreferenceChangeListener(this)
    }

    private fun updateLaunchOnBoot(active: ActivityResult) {
        // The ActivityResult is ignored; the switch follows Settings.canDrawOverlays, so it ends
        // up off if the user came back without granting. Only reached through the launcher, which
        // runs only on Android M and above, where that call exists.
        findPreference<SwitchPreferenceCompat>("launch_on_boot_completed")?.apply {
            isChecked = Settings.canDrawOverlays(requireContext())
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Values set from code here do not go through the OnPreferenceChangeListeners, so the
        // fragments are not told again. Defaults apply when a key has been removed, and a null or
        // any other key matches no branch.
        when {
            key == "typeface_font_index" && preferences != null -> {
                findPreference<ListPreference>("typeface_font_index")?.apply {
                    value = preferences.getString("typeface_font_index", "0")
                    // The summary is recomputed from the new value with the same position rule as
                    // the other font lists.
                    summary = entries[value.toInt()]
                }
            }

            key == "arrows_width" && preferences != null -> {
                findPreference<SeekBarPreference>("arrows_width")?.apply {
                    value = preferences.getInt("arrows_width", 0)
                }
            }

            key == "use_timer_as_alarm_clock" && preferences != null -> {
                findPreference<CheckBoxPreference>("use_timer_as_alarm_clock")?.apply {
                    isChecked = preferences.getBoolean("use_timer_as_alarm_clock", false)
                }
            }
        }
    }
}
