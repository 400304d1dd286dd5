/*
 * Keeps a timer screen's views in step with a CircleViewModel: the circle mask shows while the
 * model is done or busy, the floating button follows the enabled flag, and the label shows the
 * text. A change arrives through onFieldChange or setViewModel, sets a bit in mDirtyFlags, and
 * leads the base class to schedule executeBindings. That pass takes and clears the bits under the
 * lock and rereads only the values those bits cover. Slots 0 and 2 watch observable fields, while
 * slots 1 and 3 watch LiveData, which reports changes only once the binding has a lifecycle owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewAdapters;
import app.circle.CircleViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minolor.laclock.R;
import com.minolor.laclock.customviews.CircleMaskView;
import com.minolor.laclock.customviews.ProgressImageView;

public class CircleProgressBindingImpl extends CircleProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their index in the bindings array;
     * indices 0 to 3 belong to the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressImage, 4);
        sViewsWithIds.put(R.id.buttonPanel, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
    }
    /**
     * Dirty bits are 0x1 enabled, 0x2 done, 0x4 text, 0x8 busy, 0x10 view model and 0x20
     * everything. Bits 0x40 and 0x80 are set only on the local copy in executeBindings. The
     * constructor's invalidateAll replaces the starting value with 0x20.
     */
    private long mDirtyFlags = -1;

    public CircleProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: four tagged views at 0 to 3, and three views found by id at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CircleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, and it has to agree with the slot ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (CircleMaskView) bindings[1]
                , (ProgressImageView) bindings[4]
                , (AppCompatButton) bindings[6]
                , (FloatingActionButton) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[5]
        );
        // Clears the layout's binding tags so these views' tags are free again; the root gets its
        // own tag from setRootTag.
        this.circleMask.setTag(null);
        this.fab.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 falls inside every mask in
                // executeBindings, so every value is reread and every view is set.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Id 2 is the only id accepted; any other id returns false, so a caller can tell the
        // variable is not part of this binding.
        if (2 == variableId) {
            setViewModel((CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                // Slots 1 and 3 are registered as LiveData. They arrive here as MutableLiveData, not as
                // ObservableBoolean.
                return onChangeViewModelDone((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelText((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelBusy((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // The observables report a whole-value change with field id 0; any other id returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDone(MutableLiveData ViewModelDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(MutableLiveData ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CircleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside all three masks in executeBindings, so a new model rereads
            // enabled, done, text and busy and moves the registrations to the new model's
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so any bit set after this
            // point belongs to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;
        boolean flag = false;
        java.lang.Boolean viewModelDoneGetValue = null;
        java.lang.Boolean viewModelBusyGetValue = null;
        boolean busyFlag = false;
        boolean circleMaskVisible = false;
        LiveData viewModelDone = null;
        boolean viewModelEnabledGet = false;
        LiveData viewModelBusy = null;
        ObservableField viewModelText = null;
        ObservableBoolean viewModelEnabled = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                // When there is no model this passes null, which drops the listener on any earlier
                // observable; setEnabled then receives false.
                updateRegistration(0, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.done
                        viewModelDone = viewModel.getDone();
                    }
                updateLiveDataRegistration(1, viewModelDone);


                    if (viewModelDone != null) {
                        // read viewModel.done.getValue()
                        viewModelDoneGetValue = (java.lang.Boolean) viewModelDone.getValue();
                    }


                // safeUnbox turns a null value into false, so a done LiveData that has no value
                // yet counts as not done.
                flag = ViewDataBinding.safeUnbox(viewModelDoneGetValue);
                // 0x40 marks that done is false, so busy has to be read
                if((dirtyFlags & 0x3aL) != 0) {
                    if(flag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                updateRegistration(2, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = (java.lang.String) viewModelText.get();
                    }
            }
        }

        // Busy is read and registered only on the not-done path. While done is true, the busy
        // registration stays as it was and the mask is shown whatever busy holds.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusy();
                }
            updateLiveDataRegistration(3, viewModelBusy);


                if (viewModelBusy != null) {
                    // read viewModel.busy.getValue()
                    viewModelBusyGetValue = (java.lang.Boolean) viewModelBusy.getValue();
                }


            busyFlag = ViewDataBinding.safeUnbox(viewModelBusyGetValue);
        }

        if ((dirtyFlags & 0x3aL) != 0) {

                // viewModel.done.getValue() ? true : viewModel.busy.getValue()
                circleMaskVisible = flag ? true : busyFlag;
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            ViewAdapters.setVisible(this.circleMask, circleMaskVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewAdapters.setEnabled(this.fab, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text is null when the view model or its text field is missing. How that shows is
            // up to TextViewBindingAdapter.
            TextViewBindingAdapter.setText(this.label, viewModelTextGet);
        }
    }

}
