/*
 * Holds typed references to a settings form's scroll view, text input layout and edit field. It
 * carries no view model, so it only offers view access and never binds data.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputField;

  /**
   * The subclass passes 0 observable slots.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextInputLayout inputLayout, TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
  }
}
