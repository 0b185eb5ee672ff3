/*
 * Supplies the two lazily built values of a FeedFragment, and $kind picks which one c computes.
 */
package app.feed2;

import ki.a_2;

public final class HotTagsProvider implements a_2 {
    public final int $kind;
    public final FeedFragment fragment;

    public HotTagsProvider(FeedFragment feedFragment, int i) {
        this.$kind = i;
        this.fragment = feedFragment;
    }

    @Override
    public final Object c() {
        // Kind 1 reads fragment.contentType, so it resolves kind 0 first; requireArguments throws
        // if the fragment has no arguments.
        switch (this.$kind) {
            case 0:
                // Content type from the fragment arguments, "illust" when absent.
                String string = this.fragment.requireArguments().getString("hot_tags_content_type");
                return string == null ? "illust" : string;
            default:
                String contentType = (String) this.fragment.contentType.getValue();
                return new HotTagsSource(contentType);
        }
    }
}
