/*
 * Connects the seek-bar and spinner layout's views to SeekBarSpinnerBinding without binding any
 * data: it takes no variables, watches no observables, and executeBindings only clears the dirty
 * state. Slot 0 is the tagged root frame and slots 1 to 6 are views found by id. The constructor
 * casts each slot to its field and schedules one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolor.laclock.R;

public class SeekBarSpinnerBindingImpl extends SeekBarSpinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. Each index has to line up with the cast at the same index in
     * the constructor, or a view lands in the wrong field or the cast fails.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
        sViewsWithIds.put(R.id.row, 4);
        sViewsWithIds.put(R.id.caption, 5);
        sViewsWithIds.put(R.id.spinner, 6);
    }
    private long mDirtyFlags = -1;

    public SeekBarSpinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SeekBarSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatSeekBar) bindings[3]
                , (LinearLayout) bindings[4]
                , (AppCompatSpinner) bindings[6]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[5]
        );
        // Only the frame carries a binding tag, so it is the only tag cleared.
        this.frame.setTag(null);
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, and afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
