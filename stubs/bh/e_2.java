// Stand-in for the image library's ImageLoader.Builder (the image library is not served here).
package bh;

import android.content.Context;

/** What an image loader is built from; here only the application context that it runs in. */
public final class e_2 {
    /** The application context. */
    public final Context v;

    public e_2(Context context) {
        this.v = context.getApplicationContext();
    }
}
