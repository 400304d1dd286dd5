/*
 * Copies a Reminder's name, note, tone index and scheduler state onto the configuration views in
 * one pass. No observables are registered, so only setViewModel (bit 0x1) and invalidateAll (bit
 * 0x2) mark it dirty. Both bits fall in the single mask 0x3, so every rebind rewrites all six
 * bound views together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Reminder;
import app.reminder2.ReminderScheduler;
import com.minolor.laclock.R;
import ui.ViewBindingAdapter;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

public class ConfigLayoutBindingImpl extends ConfigLayoutBinding {

  /**
   * The layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no binding expressions, mapped to bindings slots 6 to 16.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 6);
    sViewsWithIds.put(R.id.buttonRow, 7);
    sViewsWithIds.put(R.id.iconImage, 8);
    sViewsWithIds.put(R.id.captionText, 9);
    sViewsWithIds.put(R.id.actionRow, 10);
    sViewsWithIds.put(R.id.formLayout, 11);
    sViewsWithIds.put(R.id.closeButton, 12);
    sViewsWithIds.put(R.id.container, 13);
    sViewsWithIds.put(R.id.saveButton, 14);
    sViewsWithIds.put(R.id.resetButton, 15);
    sViewsWithIds.put(R.id.backButton, 16);
  }

  private long mDirtyFlags = -1L;

  public ConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the size of the bindings array, one slot per tracked view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[14]
        , (LinearLayout) bindings[11]
        , (AppCompatImageButton) bindings[12]
        , (AppCompatSpinner) bindings[5]
        , (FrameLayout) bindings[13]
        , (LinearLayout) bindings[7]
        , (AppCompatButton) bindings[15]
        , (AppCompatImageButton) bindings[16]
        , (LinearLayout) bindings[10]
        , (AppCompatTextView) bindings[4]
        , (CircularRevealCardView) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (CircularRevealCoordinatorLayout) bindings[0]
        , (SwitchCompat) bindings[3]
        , (ImageView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the lookup tags only on the views that carry binding expressions; the id-only views
    // keep theirs.
    this.toneSpinner.setTag(null);
    this.titleText.setTag(null);
    this.summaryText.setTag(null);
    this.revealLayout.setTag(null);
    this.toggleSwitch.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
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
      // Assigned rather than ORed, and 0x2 is inside the 0x3 mask, so the next pass is a full one.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // This binding's only variable uses id 1; any other id returns false.
    if (1 == variableId) {
      setViewModel((Reminder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed slots there is nothing to react to, so field changes never request a
    // rebind.
    return false;
  }

  @Override
  public void setViewModel(Reminder viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Reminder viewModel = this.viewModel;
    java.lang.String viewModelSummary = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelSchedulerIsActive = false;
    ReminderScheduler viewModelScheduler = null;
    int viewModelPosition = 0;

    // When viewModel is null the reads are skipped, so the spinner goes to position 0, the texts
    // are set to null and the switch is unchecked.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reminderNote
                    viewModelSummary = viewModel.getReminderNote();
                    // read viewModel.reminderName
                    viewModelTitle = viewModel.getReminderName();
                    // read viewModel.alarmItem
                    viewModelScheduler = viewModel.getAlarmItem();
                    // read viewModel.reminderTone
                    viewModelPosition = viewModel.getReminderTone();
                }


                // A missing scheduler leaves the switch unchecked.
                if(viewModelScheduler != null) {
                    // read viewModel.alarmItem.isActive()
                    viewModelSchedulerIsActive = viewModelScheduler.isActive();
                }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      AdapterViewBindingAdapter.setSelection(this.toneSpinner, viewModelPosition);
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
      // The title doubles as the content description so it is read out for the text view.
      ViewBindingAdapter.setContentDescription(this.titleText, viewModelTitle);
      TextViewBindingAdapter.setText(this.summaryText, viewModelSummary);
      CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelSchedulerIsActive);
      // Receives the whole Reminder, which is null when no view model has been set.
      ViewBindingAdapter.bindReminder(this.footerText, viewModel);
    }
  }
}
