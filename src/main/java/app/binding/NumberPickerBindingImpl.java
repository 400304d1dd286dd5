/*
 * Connects the number-picker layout's views to NumberPickerBinding without binding any data: it
 * takes no variables, has no observable slots, and executeBindings only clears the dirty state.
 * The constructor maps eight slots, with the tagged root at 0 and seven views found by id at 1 to
 * 7. It hands them to the base class and then schedules one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolor.laclock.R;

public class NumberPickerBindingImpl extends NumberPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; each index here has to match the cast
     * at the same index in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.minRow, 2);
        sViewsWithIds.put(R.id.minPicker, 3);
        sViewsWithIds.put(R.id.maxRow, 4);
        sViewsWithIds.put(R.id.maxPicker, 5);
        sViewsWithIds.put(R.id.stepRow, 6);
        sViewsWithIds.put(R.id.stepPicker, 7);
    }
    /**
     * The root view, kept here because the base class has no field for it; the constructor clears
     * its binding tag.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public NumberPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NumberPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which agrees with onFieldChange returning false for every call.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (NumberPicker) bindings[3]
                , (LinearLayout) bindings[2]
                , (NumberPicker) bindings[5]
                , (LinearLayout) bindings[4]
                , (NumberPicker) bindings[7]
                , (LinearLayout) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
