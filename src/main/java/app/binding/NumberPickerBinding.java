/*
 * Holds typed handles to a checkbox and three NumberPicker controls, each with a LinearLayout row,
 * for a binding subclass to fill in. The constructor only stores what it is passed, and nothing
 * here binds data.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final NumberPicker minPicker;
    public final LinearLayout minRow;
    public final NumberPicker maxPicker;
    public final LinearLayout maxRow;
    public final NumberPicker stepPicker;
    public final LinearLayout stepRow;
    /**
     * localFieldCount is the number of observable slots the subclass will register.
     */
    protected NumberPickerBinding(Object component, View root, int localFieldCount
        , CheckBox checkBox
        , NumberPicker minPicker
        , LinearLayout minRow
        , NumberPicker maxPicker
        , LinearLayout maxRow
        , NumberPicker stepPicker
        , LinearLayout stepRow
    ) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.minPicker = minPicker;
        this.minRow = minRow;
        this.maxPicker = maxPicker;
        this.maxRow = maxRow;
        this.stepPicker = stepPicker;
        this.stepRow = stepRow;
    }
}
