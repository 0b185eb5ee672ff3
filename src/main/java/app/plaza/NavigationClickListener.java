package app.plaza;

/**
 * Supplies the post id from the fragment arguments, or a view model for that post.
 */
public final class NavigationClickListener implements ki.a_2 {

    public final int kind;
    public final PlazaPostDetailFragment owner;

    public NavigationClickListener(PlazaPostDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object c() {
        switch (kind) {
            case 0:
                // A missing plaza_post_id argument yields 0 rather than an error.
                return owner.requireArguments().getLong("plaza_post_id", 0L);
            default:
                // Any kind other than 0 builds the view model from postIdLazy's value, unboxed to
                // long.
                return new PostDetailViewModel(((Number) owner.postIdLazy.getValue()).longValue());
        }
    }
}
