package clock;

import android.widget.FrameLayout;

import app.clock.ClockViewModel;
import app.utils.Preferences;

/**
 * Keeps the inline settings panel of the clock screen. The page's button opens it through the view
 * model; a tap on the panel's frame or back closes it again.
 */
public final class LayoutController {
    private final ClockViewModel viewModel;

    private final Preferences prefs;

    public LayoutController(ClockViewModel viewModel, FrameLayout settingsLayout, Preferences prefs) {
        this.viewModel = viewModel;
        this.prefs = prefs;
        settingsLayout.setOnClickListener(view -> closeSettings());
    }

    /**
     * While the panel is open, back only closes it and is not allowed to finish the activity.
     */
    public boolean isBackAllowed() {
        if (viewModel.getVisible().get()) {
            closeSettings();
            return false;
        }
        return true;
    }

    /**
     * Closes the panel and shows the settings button again if "show_quick_settings_button" is on.
     */
    public void closeSettings() {
        viewModel.setVisible(false);
        viewModel.getSettingsButtonVisible().set(prefs.getBoolean("show_quick_settings_button", true));
    }
}
