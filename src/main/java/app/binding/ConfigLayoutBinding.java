/*
 * Holds typed references to the seventeen views of the reminder configuration layout and the
 * Reminder they show. It declares no inflate helper; the concrete subclass receives an already
 * inflated root and passes every view in through the protected constructor. The Reminder is a
 * plain object rather than a set of observables, so the subclass reads it only when setViewModel
 * or invalidateAll marks the binding dirty.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

import app.model.Reminder;

public abstract class ConfigLayoutBinding extends ViewDataBinding {
  public final AppCompatButton saveButton;

  public final LinearLayout formLayout;

  public final AppCompatImageButton closeButton;

  public final AppCompatSpinner toneSpinner;

  public final FrameLayout frameContainer;

  public final LinearLayout buttonRow;

  public final AppCompatButton resetButton;

  public final AppCompatImageButton backButton;

  public final LinearLayout actionRow;

  public final AppCompatTextView titleText;

  public final CircularRevealCardView cardView;

  public final AppCompatTextView summaryText;

  public final CircularRevealCoordinatorLayout revealLayout;

  public final SwitchCompat toggleSwitch;

  public final ImageView iconImage;

  public final AppCompatTextView captionText;

  public final AppCompatTextView footerText;

  /**
   * Null until setViewModel is called; later changes inside the same Reminder do not reach the
   * views on their own.
   */
  protected Reminder viewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected ConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, LinearLayout formLayout, AppCompatImageButton closeButton,
      AppCompatSpinner toneSpinner, FrameLayout frameContainer, LinearLayout buttonRow,
      AppCompatButton resetButton, AppCompatImageButton backButton, LinearLayout actionRow,
      AppCompatTextView titleText, CircularRevealCardView cardView, AppCompatTextView summaryText,
      CircularRevealCoordinatorLayout revealLayout, SwitchCompat toggleSwitch, ImageView iconImage,
      AppCompatTextView captionText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.formLayout = formLayout;
    this.closeButton = closeButton;
    this.toneSpinner = toneSpinner;
    this.frameContainer = frameContainer;
    this.buttonRow = buttonRow;
    this.resetButton = resetButton;
    this.backButton = backButton;
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.cardView = cardView;
    this.summaryText = summaryText;
    this.revealLayout = revealLayout;
    this.toggleSwitch = toggleSwitch;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * The subclass stores the Reminder and schedules a rebind that rewrites every bound view.
   */
  public abstract void setViewModel(Reminder viewModel);
}
