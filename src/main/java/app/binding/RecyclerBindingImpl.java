package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewAdapters;
import com.minolor.laclock.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import timerui.TimerViewModel;

public class RecyclerBindingImpl extends ListLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the add button is found by id, at slot 4; slots 0 to 3 are the tagged views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Bits: 0x1 emptyTextVisible, 0x2 loading, 0x4 view model, 0x8 everything.
     */
    private long mDirtyFlags = -1;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is emptyTextVisible and 1 is loading. This count must match
        // the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[4]
                , (ProgressBar) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[3]
                , (CoordinatorLayout) bindings[0]
        );
        // Clears the layout's binding tags on these views; the add button, found by id, carries
        // none.
        this.loadingBar.setTag(null);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, so a full rebind rereads both flags and sets all
                // three views.
                mDirtyFlags = 0x8L;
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
        // Id 2 is the only accepted variable and is routed to setViewModel; other ids return
        // false.
        if (2 == variableId) {
            setViewModel((TimerViewModel) variable);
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
                // Both cases cast to ObservableBoolean because both slots are registered through
                // updateRegistration, not as LiveData.
                return onChangeListState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItems((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListState(ObservableBoolean ListState, int fieldId) {
        // A whole-value change comes with field id 0; it sets the slot's bit and returns true, so
        // the base class schedules a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItems(ObservableBoolean ListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TimerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model moves both registrations to its own
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change reported after this
        // point sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimerViewModel viewModel = this.viewModel;
        boolean listStateFlag = false;
        boolean listItemsFlag = false;
        boolean listItemsNotFlag = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is emptyTextVisible (0x1), view model (0x4) and everything (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean listState = null;

                if (viewModel != null) {
                    // read viewModel.emptyTextVisible
                    listState = viewModel.getEmptyTextVisible();
                }
                // Registering null when there is no model drops the listener on the previous
                // model's flag.
                updateRegistration(0, listState);


                if (listState != null) {
                    listStateFlag = listState.get();
                }
            }
            // 0xe is loading (0x2), view model (0x4) and everything (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean listItems = null;

                    if (viewModel != null) {
                        // read viewModel.loading
                        listItems = viewModel.getLoading();
                    }
                updateRegistration(1, listItems);


                    if (listItems != null) {
                        listItemsFlag = listItems.get();
                    }

                    // For example, loading true gives true for the bar and false for the list;
                    // with no model or an unset flag, both start false and the list gets true.
                    listItemsNotFlag = !listItemsFlag;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The loading bar follows loading and the list shows its inverse. The empty text
            // follows emptyTextVisible.
            ViewAdapters.setVisible(this.loadingBar, listItemsFlag);
            ViewAdapters.setVisible(this.recyclerView, listItemsNotFlag);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapters.setVisible(this.emptyText, listStateFlag);

        }
    }

}
