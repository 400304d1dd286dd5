/*
 * Maps the settings form's three views into their fields and does no data binding. setVariable
 * stores nothing, onFieldChange ignores every change and executeBindings only clears the dirty
 * flags, so a rebind never writes to a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.minolor.laclock.R;

public class SettingsFormBindingImpl extends SettingsFormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the two inner views are mapped by id; the root is slot 0 of the 3-slot array.
    sViewsWithIds.put(R.id.inputLayout, 1);
    sViewsWithIds.put(R.id.inputField, 2);
  }

  private long mDirtyFlags = -1L;

  public SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (NestedScrollView) bindings[0]
        , (TextInputLayout) bindings[1]
        , (TextInputEditText) bindings[2]
        );
    // Only the root needs its lookup tag cleared.
    this.scrollView.setTag(null);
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for any variable id, even though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is all a pass does, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
}
