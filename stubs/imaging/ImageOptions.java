// Stand-in for the image library's ImageOptions (not served here): the options that a view adds
// to every request that loads into it. The app sets none, so it holds no option yet.
package imaging;

/** Options that a view gives the requests that load into it. */
public final class ImageOptions {

    /** The transformations applied to the decoded image, in order; null for none. */
    public java.util.List<?> transformations;
}
