package ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

import java.util.Locale;

import app.model.Reminder;

/**
 * Binding adapters of the app's layouts.
 */
public final class ViewBindingAdapter {

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    /**
     * Tints the button's image with the theme's control colour.
     */
    public static void applyTint(AppCompatImageButton button, Drawable drawable) {
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tinted, MaterialColors.getColor(button, androidx.appcompat.R.attr.colorControlNormal));
        button.setImageDrawable(tinted);
    }

    public static void setContentDescription(View view, String description) {
        view.setContentDescription(description);
    }

    /**
     * Shows the reminder's time of day, for example "07:05". The binding passes null while it has
     * no reminder; the text is then left as it is.
     */
    public static void bindReminder(AppCompatTextView textView, Reminder reminder) {
        if (reminder != null) {
            textView.setText(String.format(Locale.getDefault(), "%02d:%02d", reminder.getHours(), reminder.getMinutes()));
        }
    }
}
