/*
 * Shows or hides the back button from TabsViewModel.visibleState and routes back button clicks to
 * viewModel.onBackClick. Dirty bits are 0x1 for a visibleState change, 0x2 for a new view model
 * and 0x4 for a full rebind. Every bit falls in mask 0x7, so any change re-reads and re-registers
 * visibleState, while the click listener and tint are applied only under 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import listener.ClickListener;
import com.minolor.laclock.R;
import ui.TabsViewModel;
import ui.ViewBindingAdapter;

public class TabsLayoutBindingImpl extends TabsLayoutBinding implements ClickListener.OnClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no binding expressions, mapped to slots 2 to 5; slot 0 is the footer root
    // and slot 1 the back button.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.pager, 5);
  }

  /**
   * Made once in the constructor and installed only on a full rebind.
   */
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public TabsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used for visibleState.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (AppCompatImageButton) bindings[1]
        , (ViewPager2) bindings[5]
        , (LinearLayout) bindings[0]
        , (TabLayout) bindings[3]
        , (View) bindings[4]
        );
    this.backButton.setTag(null);
    this.footerContainer.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed: only the full rebind bit, which also installs the listener and
      // tint.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false.
    if (2 == variableId) {
      setViewModel((TabsViewModel) variable);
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
        return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole boolean changed; returning true schedules a rebind.
   */
  private boolean onChangeViewModelFlag(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(TabsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 lands inside mask 0x7, so the new model's visibleState is read and registered on
      // the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TabsViewModel viewModel = this.viewModel;

    ObservableBoolean viewModelVisibleState = null;
    boolean viewModelVisibleIsVisible = false;

    // Reached for any of the three bits, so a new model, a state change or a full rebind each
    // re-read the state.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.visibleState
          viewModelVisibleState = viewModel.getVisibleState();
        }
        // Passing null when the model or state is missing drops the listener on the previous
        // observable.
        updateRegistration(0, viewModelVisibleState);

        if (viewModelVisibleState != null) {
          // read viewModel.visibleState.get()
          viewModelVisibleIsVisible = viewModelVisibleState.get();
        }
    }
    // Runs only on a full rebind, not when the view model changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(mCallback1);
      ViewBindingAdapter.applyTint(this.backButton, this.backButton.getDrawable());
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Receives false when the view model or its visibleState is null.
      ViewBindingAdapter.setVisible(this.backButton, viewModelVisibleIsVisible);
    }
  }
  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    TabsViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onBackClick();
    }
  }
}
