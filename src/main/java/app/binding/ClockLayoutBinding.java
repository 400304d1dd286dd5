/*
 * Holds typed references to the clock fragment layout's views and the ClockViewModel that drives
 * them, on top of the data binding library's ViewDataBinding. The static inflate methods inflate
 * R.layout.clock_fragment_layout and cast the result to this type. The concrete subclass fills
 * every final view field through the protected constructor and implements setViewModel. A caller
 * inflates first, attaches the root, then sets the view model so the subclass can schedule a
 * rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.clock.ClockViewModel;
import com.minolor.laclock.R;

import com.minolor.laclock.customviews.ClockView;

public abstract class ClockLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final TableRow timeRow;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView unitText;

  public final ClockView clockView;

  public final FrameLayout clockContainer;

  public final AppCompatTextView statusText;

  public final TableLayout timeTable;

  public final AppCompatImageButton actionButton;

  /**
   * Not a view but the binding of an included layout, so its own views are reached through it.
   */
  public final SeekBarSpinnerBinding settingsInclude;

  public final AppCompatTextView footerText;

  /**
   * Stays null until setViewModel runs; the subclass reads it on every rebind and on click.
   */
  protected ClockViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register listeners in.
   */
  protected ClockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TableRow timeRow,
      AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView unitText,
      ClockView clockView, FrameLayout clockContainer, AppCompatTextView statusText,
      TableLayout timeTable, AppCompatImageButton actionButton, SeekBarSpinnerBinding settingsInclude,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeRow = timeRow;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.clockView = clockView;
    this.clockContainer = clockContainer;
    this.statusText = statusText;
    this.timeTable = timeTable;
    this.actionButton = actionButton;
    this.settingsInclude = settingsInclude;
    this.footerText = footerText;
  }

  public abstract void setViewModel(ClockViewModel viewModel);

  /**
   * Inflates with the default component and no parent, so the caller attaches the returned root.
   */
  public static ClockLayoutBinding inflate(LayoutInflater inflater) {
    return ClockLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent with attachToParent false means the root's layout_ attributes are not resolved
   * against a parent until the caller adds it.
   */
  public static ClockLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (ClockLayoutBinding) inflateInternal(inflater, R.layout.clock_fragment_layout, null, false, component);
  }
}
