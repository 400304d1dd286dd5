/*
 * Binds a ClockViewModel's observables to the clock layout's views and forwards action button
 * clicks to viewModel.openSettings. Setters and change callbacks only OR bits into mDirtyFlags
 * under the instance lock and ask for a rebind. executeBindings later takes and clears those bits
 * in one locked step, re-reads only the observables whose mask is hit, re-registers them in their
 * listener slots and pushes the values to the views. The included settings binding is invalidated,
 * given the lifecycle owner and executed together with this one, and its pending work counts
 * toward hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.clock.ClockViewModel;
import listener.ClickListener;
import app.model.ClockState;
import com.minolor.laclock.R;
import ui.ViewBindingAdapter;

import com.minolor.laclock.customviews.ClockView;

/**
 * Dirty bits: 0x1 information, 0x2 settings include, 0x4 display name, 0x8 settings button visible, 0x10 visible,
 * 0x20 new view model, 0x40 full rebind. Each mask below pairs one field's bit with 0x20 and 0x40.
 * For example, 0x68 = 0x40 | 0x20 | 0x8.
 */
public class ClockLayoutBindingImpl extends ClockLayoutBinding implements ClickListener.OnClickHandler {

  /**
   * Slot 0, the root, includes settings_layout, whose binding lands in bindings slot 9; 13 is the
   * size of the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have ids but no binding expressions, mapped to bindings slots 10 to 12 so they can
   * still be handed to the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[]{"settings_layout"}, new int[]{9}, new int[]{R.layout.settings_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footerText, 10);
    sViewsWithIds.put(R.id.titleText, 11);
    sViewsWithIds.put(R.id.subtitleText, 12);
  }

  /**
   * One listener made once in the constructor and installed on the action button only during a
   * full rebind.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with just the full
   * rebind bit.
   */
  private long mDirtyFlags = -1L;

  public ClockLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and fills the 13-slot array, including the included binding
    // at slot 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ClockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observed slots: 0 information, 1 settings include, 2 display name, 3 settings button
    // visible, 4 visible.
    super(bindingComponent, root, 5
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (TableRow) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (ClockView) bindings[1]
        , (FrameLayout) bindings[0]
        , (AppCompatTextView) bindings[7]
        , (TableLayout) bindings[2]
        , (AppCompatImageButton) bindings[8]
        , (SeekBarSpinnerBinding) bindings[9]
        , (AppCompatTextView) bindings[10]
        );
    // Clears the tags the layout used to locate these views, now that the fields hold them.
    this.timeRow.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.unitText.setTag(null);
    this.clockView.setTag(null);
    this.clockContainer.setTag(null);
    this.statusText.setTag(null);
    this.timeTable.setTag(null);
    this.actionButton.setTag(null);
    // Registers the include as a child binding so its rebinds are tied to this binding.
    setContainedBinding(this.settingsInclude);
    setRootTag(root);
    // The id 1 is handed back as callbackArg_0 in onClick.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout observes on the same lifecycle.
    this.settingsInclude.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only the own flags are read under the lock; the include's pending state is checked after the
   * lock is released.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (settingsInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Assigns rather than ORs 0x40, and every mask in executeBindings contains 0x40, so the next
   * pass re-reads every observable and re-applies the click listener and tint.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    settingsInclude.invalidateAll();
    requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration, and fieldId 0 means the whole observable
   * changed. Returning true tells the base class to schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInformation((ObservableField) object, fieldId);
      case 1 :
        return onChangeSettingsLayout((SeekBarSpinnerBinding) object, fieldId);
      case 2 :
        return onChangeViewModelDisplayName((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelSettingsButtonVisible((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInformation(ObservableField object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDisplayName(ObservableField object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisible(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSettingsButtonVisible(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 is absent from every mask in executeBindings, so such a change updates no view here;
   * the pass still ends in executeBindingsOn for the include.
   */
  private boolean onChangeSettingsLayout(SeekBarSpinnerBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 maps to the view model; any other id leaves state untouched and returns
    // false.
    if (2 == variableId) {
      setViewModel((ClockViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x20 sits in every field mask, so all four observable groups are re-read from the new
   * model and re-registered, dropping listeners on the old one.
   */
  @Override
  public void setViewModel(ClockViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Copying and zeroing the flags under the lock means a change that arrives during this pass sets
   * fresh bits and causes another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClockViewModel viewModel = this.viewModel;

    boolean viewModelInformationIsActivated = false;
    String viewModelDisplayNameGet = null;
    boolean viewModelSettingsButtonVisibleGet = false;
    String viewModelInformationValueGetValue = null;
    boolean viewModelVisibleIsVisible = false;
    String viewModelInformationUnitGetUnit = null;
    boolean viewModelVisibleIsVisibleViewBindingAdapterSetVisibleStatusTextAndroidVisibleGoneViewModelVisibleIsVisible = false;
    ObservableField viewModelDisplayName = null;
    ObservableField viewModelInformation = null;
    ObservableBoolean viewModelSettingsButtonVisible = null;
    ObservableBoolean viewModelVisible = null;
    ClockState viewModelInformationGet = null;

    // 0x7d is every bit except 0x2; a pass caused only by the include skips all reads below.
    if ((dirtyFlags & 0x7dL) != 0) {
        // 0x61 is the information bit plus new model and full rebind.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.information
                    viewModelInformation = viewModel.getInformation();
                }
                // Called even when viewModelInformation is null, so a missing model or field
                // removes the listener left on the previous observable.
                updateRegistration(0, viewModelInformation);


                if (viewModelInformation != null) {
                    // read viewModel.information.get()
                    viewModelInformationGet = (ClockState) viewModelInformation.get();
                }


            // With no ClockState the unit and value stay null and activated stays false, so the
            // bound views are cleared rather than left stale.
            if (viewModelInformationGet != null) {
                // read viewModel.information.get().unit
                viewModelInformationUnitGetUnit = viewModelInformationGet.getUnit();
            }

                if(viewModelInformationGet != null) {
                    // read viewModel.information.get().activated
                    viewModelInformationIsActivated = viewModelInformationGet.isActivated();
                }
                if(viewModelInformationGet != null) {
                    // read viewModel.information.get().value
                    viewModelInformationValueGetValue = viewModelInformationGet.getValue();
                }
        }
        // 0x64 is the display name bit plus new model and full rebind.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateRegistration(2, viewModelDisplayName);


                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.get()
                    viewModelDisplayNameGet = (String) viewModelDisplayName.get();
                }
        }
        // Slot 3 registers the settings button observable, and the time row and action button follow it.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settingsButtonVisible
                    viewModelSettingsButtonVisible = viewModel.getSettingsButtonVisible();
                }
                updateRegistration(3, viewModelSettingsButtonVisible);


                if (viewModelSettingsButtonVisible != null) {
                    // read viewModel.settingsButtonVisible.get()
                    viewModelSettingsButtonVisibleGet = viewModelSettingsButtonVisible.get();
                }
        }
        // 0x70 is the visible bit plus new model and full rebind.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(4, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleIsVisible = viewModelVisible.get();
                }
            // status text and time table are shown while the clock is not visible
            viewModelVisibleIsVisibleViewBindingAdapterSetVisibleStatusTextAndroidVisibleGoneViewModelVisibleIsVisible = !(viewModelVisibleIsVisible);
        }
    }

    // View writes use the same masks as the reads. For example, if only visible changed,
    // dirtyFlags is 0x10: 0x10 & 0x68, 0x10 & 0x61 and 0x10 & 0x64 are 0, and only the 0x70 block
    // below runs.
    if ((dirtyFlags & 0x68L) != 0) {
      ViewBindingAdapter.setVisible(this.timeRow, viewModelSettingsButtonVisibleGet);
      ViewBindingAdapter.setVisible(this.actionButton, viewModelSettingsButtonVisibleGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      ViewBindingAdapter.setActivated(this.labelText, viewModelInformationIsActivated);
      TextViewBindingAdapter.setText(this.valueText, viewModelInformationValueGetValue);
      TextViewBindingAdapter.setText(this.unitText, viewModelInformationUnitGetUnit);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // The clock is enabled and the settings include shown while visible is true, the opposite of
      // the status text and time table.
      ViewBindingAdapter.setEnabled(this.clockView, viewModelVisibleIsVisible);
      ViewBindingAdapter.setVisible(this.statusText, viewModelVisibleIsVisibleViewBindingAdapterSetVisibleStatusTextAndroidVisibleGoneViewModelVisibleIsVisible);
      ViewBindingAdapter.setVisible(this.timeTable, viewModelVisibleIsVisibleViewBindingAdapterSetVisibleStatusTextAndroidVisibleGoneViewModelVisibleIsVisible);
      ViewBindingAdapter.setVisible(this.settingsInclude.getRoot(), viewModelVisibleIsVisible);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // Status text gets its content from the display name, while its visibility comes from the
      // block above.
      TextViewBindingAdapter.setText(this.statusText, viewModelDisplayNameGet);
    }
    // Only the full rebind bit reaches here, so a new view model does not reinstall the listener
    // or tint.
    if ((dirtyFlags & 0x40L) != 0) {
      this.actionButton.setOnClickListener(mCallback1);
      ViewBindingAdapter.applyTint(this.actionButton, this.actionButton.getDrawable());
    }
    // Runs the include's pending bindings after this layout's own views are written.
    executeBindingsOn(settingsInclude);
  }
  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    ClockViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.openSettings();
    }
  }
}
