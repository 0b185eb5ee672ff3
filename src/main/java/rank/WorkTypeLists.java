/*
 * Shared constant lists of work type strings: all three types, and the illust and manga pair
 * without novel.
 */
package rank;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class WorkTypeLists {

    public static final List ALL_TYPES = CollectionsKt.listOf("illust", "manga", "novel");
    public static final List ILLUST_MANGA_TYPES = CollectionsKt.listOf("illust", "manga");
}
