/*
 * Holds typed handles to a labelled seek bar, a spinner with a caption, a FrameLayout and two
 * LinearLayouts, for a binding subclass to fill in. The constructor just stores the views it
 * receives, and nothing here binds data.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarSpinnerBinding extends ViewDataBinding {
    public final AppCompatTextView label;
    public final AppCompatSeekBar seekBar;
    public final LinearLayout row;
    public final AppCompatSpinner spinner;
    public final FrameLayout frame;
    public final LinearLayout panel;
    public final AppCompatTextView caption;
    /**
     * localFieldCount is the number of observable slots the subclass uses, and the views arrive in
     * the same order the fields are declared.
     */
    protected SeekBarSpinnerBinding(Object component, View root, int localFieldCount
        , AppCompatTextView label
        , AppCompatSeekBar seekBar
        , LinearLayout row
        , AppCompatSpinner spinner
        , FrameLayout frame
        , LinearLayout panel
        , AppCompatTextView caption
    ) {
        super(component, root, localFieldCount);
        this.label = label;
        this.seekBar = seekBar;
        this.row = row;
        this.spinner = spinner;
        this.frame = frame;
        this.panel = panel;
        this.caption = caption;
    }
}
