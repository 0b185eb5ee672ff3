package lists;

import java.util.List;

/** List helpers of the binding layer. */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    /** The element at index, or null where the list is null or has no such index. */
    public static Object getItemAt(int index, List<?> list) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
