/*
 * Abstract holder for a TabLayout, toolbar, title text and ViewPager. Its static bind casts
 * whatever c1.d_2.a.b returns for the given view and the viewpager_with_tablayout layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends c1.i {
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
  }

  @NonNull
  public final TabLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  public ViewPagerTabBinding(c1.c_2 _bindingComponent, View _root,
      TabLayout appBar, Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager) {
    super(0, _root, _bindingComponent);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  public static ViewPagerTabBinding bind(@NonNull View view) {
    // A result of another binding class makes this cast throw ClassCastException. A null result
    // passes through the cast as null.
    return (ViewPagerTabBinding) c1.d_2.a.b(view, R.layout.viewpager_with_tablayout);
  }
}
