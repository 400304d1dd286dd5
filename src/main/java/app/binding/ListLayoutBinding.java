/*
 * Holds typed references to the reminders list screen's views (add button, progress bar, empty
 * text, recycler view, coordinator root) together with the TimerViewModel that drives them. The
 * static inflate methods inflate R.layout.reminders_layout and cast the result, and the concrete
 * subclass fills the fields and implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.minolor.laclock.R;
import timerui.TimerViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final ProgressBar loadingBar;

  public final AppCompatTextView emptyText;

  public final RecyclerView recyclerView;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * Null until setViewModel is called.
   */
  protected TimerViewModel viewModel;

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, ProgressBar loadingBar, AppCompatTextView emptyText,
      RecyclerView recyclerView, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(TimerViewModel viewModel);

  /**
   * Inflates with the default component and no parent, so the caller attaches the returned root.
   */
  public static ListLayoutBinding inflate(LayoutInflater inflater) {
    return ListLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // The cast relies on reminders_layout being bound to a ListLayoutBinding; with a null parent
    // and no attach, the caller must add the root itself.
    return (ListLayoutBinding) inflateInternal(inflater, R.layout.reminders_layout, null, false, component);
  }
}
