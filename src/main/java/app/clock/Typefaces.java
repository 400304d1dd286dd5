package app.clock;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;

import app.utils.Preferences;

import com.minolor.laclock.customviews.ClockView;

/**
 * Styles the clock face: hand width from the seek bar ("arrows_width") and typeface from the
 * spinner ("typeface_font_index", stored as a string index like the font list preferences).
 */
public final class Typefaces {
    public static final Companion companion = new Companion();

    private final ClockView clock;
    private final AppCompatSeekBar arrowsWidthSeekBar;
    private final AppCompatSpinner fontsSpinner;
    private final Preferences prefs;

    public Typefaces(ClockView clock, AppCompatSeekBar arrowsWidthSeekBar, AppCompatSpinner fontsSpinner,
                     ClockViewModel viewModel, Preferences prefs) {
        this.clock = clock;
        this.arrowsWidthSeekBar = arrowsWidthSeekBar;
        this.fontsSpinner = fontsSpinner;
        this.prefs = prefs;
        // The view model builds the date line on each of the clock's updates.
        clock.setUpdateListener(viewModel);
        // Unset until the preferences page stores it; 2 is the clock's own default width.
        int arrowsWidth = prefs.getPrefs().getInt("arrows_width", 2);
        clock.setArrowsWidth(arrowsWidth);
        arrowsWidthSeekBar.setProgress(arrowsWidth);
        int fontIndex = Integer.parseInt(prefs.getString("typeface_font_index", "0"));
        clock.setPaintTypeFace(companion.getTypeface(clock.getContext(), fontIndex));
        fontsSpinner.setSelection(fontIndex, false);
        arrowsWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                clock.setArrowsWidth(progress);
                prefs.putInt("arrows_width", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        fontsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clock.setPaintTypeFace(companion.getTypeface(parent.getContext(), position));
                prefs.putString("typeface_font_index", String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Called from the preferences page, which stores the value itself.
     */
    public void setArrowsWidth(int value) {
        clock.setArrowsWidth(value);
        arrowsWidthSeekBar.setProgress(value);
    }

    public void setFontSelection(Context context, int index) {
        clock.setPaintTypeFace(companion.getTypeface(context, index));
        fontsSpinner.setSelection(index);
    }

    public static final class Companion {
        /**
         * System typefaces by index, in the order of the font name list.
         */
        private static final Typeface[] typefaces = {Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE,
                Typeface.DEFAULT_BOLD};

        private Companion() {
        }

        public Typeface getTypeface(Context context, int index) {
            return typefaces[index];
        }
    }
}
