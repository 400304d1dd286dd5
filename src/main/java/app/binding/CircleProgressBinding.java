/*
 * Declares typed handles to the timer_layout views and a slot for the CircleViewModel, and
 * provides static inflate entry points for that layout. The constructor only stores the views it
 * is handed. A subclass finds those views and supplies the rebinding logic, and its setViewModel
 * stores the model into the protected field. Both inflate overloads go through inflateInternal
 * with no parent and without attaching, so the caller must add the returned root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.circle.CircleViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minolor.laclock.R;
import com.minolor.laclock.customviews.CircleMaskView;
import com.minolor.laclock.customviews.ProgressImageView;

public abstract class CircleProgressBinding extends ViewDataBinding {
    public final CircleMaskView circleMask;
    public final ProgressImageView progressImage;
    public final AppCompatButton actionButton;
    public final FloatingActionButton fab;
    public final AppCompatTextView label;
    public final FrameLayout container;
    public final LinearLayout panel;
    /**
     * Read by the subclass each time it rebinds; stays null until setViewModel is called.
     */
    protected CircleViewModel viewModel;
    protected CircleProgressBinding(Object component, View root, int localFieldCount
        , CircleMaskView circleMask
        , ProgressImageView progressImage
        , AppCompatButton actionButton
        , FloatingActionButton fab
        , AppCompatTextView label
        , FrameLayout container
        , LinearLayout panel
    ) {
        super(component, root, localFieldCount);
        this.circleMask = circleMask;
        this.progressImage = progressImage;
        this.actionButton = actionButton;
        this.fab = fab;
        this.label = label;
        this.container = container;
        this.panel = panel;
    }

    public abstract void setViewModel(CircleViewModel viewModel);

    public static CircleProgressBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }

    public static CircleProgressBinding inflate(LayoutInflater inflater, Object component) {
        return (CircleProgressBinding)inflateInternal(inflater, R.layout.timer_layout, null, false, component);
    }
}
