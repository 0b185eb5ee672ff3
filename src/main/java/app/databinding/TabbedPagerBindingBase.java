/*
 * Abstract base holding a TabLayout, Toolbar, title TextView, ViewPager and ProgressBar, all final
 * and set once after the c1.i constructor receives 0, root and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBindingBase extends c1.i {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final TextView tabTitleView;

  public final ViewPager viewPager;

  public final ProgressBar progressBar;

  /**
   * Parameter order is tabs, toolbar, title view, pager, progress bar; every type differs, so a
   * misordered call fails to compile.
   */
  public TabbedPagerBindingBase(c1.c_2 bindingComponent, View root, TabLayout tabs,
      Toolbar toolbar, TextView tabTitleView, ViewPager viewPager, ProgressBar progressBar) {
    super(0, root, bindingComponent);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tabTitleView = tabTitleView;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
  }
}
