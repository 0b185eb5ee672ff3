/*
 * Persists a single folder-browser root tree URI string under the key root_tree_uri, in an MMKV
 * store created lazily on first access.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RootUriStore {

    /**
     * Built from SnapshotCard(0) on the first getValue call, then shared by both accessors.
     */
    public static final Lazy mmkvLazy = LazyKt.lazy(new SnapshotCard(0));

    /** The kept root tree of the folder browser; null when none is kept. */
    public static String getRootTreeUri() {
        return ((MMKV) mmkvLazy.getValue()).decodeString("root_tree_uri", null);
    }

    public static final void setRootTreeUri(String treeUri) {
        Lazy lazy = mmkvLazy;
        // Null or empty input removes the key, so a later read returns null rather than an empty
        // string.
        if (treeUri == null || treeUri.length() == 0) {
            ((MMKV) lazy.getValue()).removeValueForKey("root_tree_uri");
        } else {
            ((MMKV) lazy.getValue()).encode("root_tree_uri", treeUri);
        }
    }
}
