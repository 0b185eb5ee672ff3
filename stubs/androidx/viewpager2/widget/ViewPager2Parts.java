// Not part of ViewPager2: the shipped build's page-left accessibility command holds ViewPager2's
// package-private PageAwareAccessibilityProvider; this sits in its package to reach it.
package androidx.viewpager2.widget;

/** Pages a ViewPager2 through its page-aware accessibility provider. */
public final class ViewPager2Parts {

    private ViewPager2Parts() {}

    /**
     * Moves the provider's pager to item with a smooth scroll, when the pager takes user input.
     * provider is a ViewPager2.PageAwareAccessibilityProvider.
     */
    public static void setCurrentItemFromAccessibilityCommand(Object provider, int item) {
        ((ViewPager2.PageAwareAccessibilityProvider) provider).setCurrentItemFromAccessibilityCommand(item);
    }
}
