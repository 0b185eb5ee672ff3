/*
 * Callbacks a pager sends for scroll state, scroll progress and page selection.
 */
package pager;

public interface PageChangeListener {
   void onPageScrollStateChanged(int state);
   
   void onPageScrolled(int position, float positionOffset);
   
   void onPageSelected(int position);
}
