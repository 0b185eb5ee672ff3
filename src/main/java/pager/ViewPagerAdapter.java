/*
 * Abstract adapter contract for a pager of Fragments. Subclasses report the page count, create a
 * Fragment for a position, match views to items, release items, track the primary item, and save
 * or restore their state. Only getPageTitle has a body, and it returns null unless overridden.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
   public final DataSetObservable observable = new DataSetObservable();
   public DataSetObserver observer;
   
   public abstract int getCount();
   
   public abstract Fragment instantiateItem(ViewPager container, int position);
   
   public abstract boolean isViewFromObject(View view, Object object);
   
   public abstract void destroyItem(int position, Object object);
   
   public CharSequence getPageTitle(int position) {
      return null;
   }
   
   public abstract void notifyDataSetChanged();
   
   public abstract void restoreState(Parcelable state, ClassLoader loader);
   
   public abstract Parcelable saveState();
   
   public abstract void setPrimaryItem(Object object);
   
   public abstract void startUpdate(ViewPager container);
}
