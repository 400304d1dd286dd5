/*
 * Holds typed references to the main tabbed screen's views (navigation and footer containers, back
 * button, ViewPager2, TabLayout and a divider) and the TabsViewModel that drives them. The static
 * inflate methods inflate R.layout.activity_main and cast the result, and the concrete subclass
 * fills the fields and implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.minolor.laclock.R;
import ui.TabsViewModel;

public abstract class TabsLayoutBinding extends ViewDataBinding {
  public final LinearLayout navContainer;

  public final AppCompatImageButton backButton;

  public final ViewPager2 pager;

  public final LinearLayout footerContainer;

  public final TabLayout tabLayout;

  public final View divider;

  /**
   * Null until setViewModel is called; the subclass reads it on rebind and on back click.
   */
  protected TabsViewModel viewModel;

  protected TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navContainer, AppCompatImageButton backButton, ViewPager2 pager,
      LinearLayout footerContainer, TabLayout tabLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navContainer = navContainer;
    this.backButton = backButton;
    this.pager = pager;
    this.footerContainer = footerContainer;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }

  public abstract void setViewModel(TabsViewModel viewModel);

  /**
   * Inflates with the default component. No parent is given and nothing is attached, so the caller
   * must add the root view itself.
   */
  public static TabsLayoutBinding inflate(LayoutInflater inflater) {
    return TabsLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on activity_main being bound to a TabsLayoutBinding.
   */
  public static TabsLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (TabsLayoutBinding) inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
