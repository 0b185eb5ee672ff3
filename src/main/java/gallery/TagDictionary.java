package gallery;

import java.util.LinkedHashMap;
import java.util.Map;

/** Labels of the feed tabs that the app can open first (Settings.startTag); "TUIJIAN" is the recommended feed. */
public final class TagDictionary {
    public static final Map<String, String> labels = new LinkedHashMap<>();

    static {
        labels.put("TUIJIAN", "Recommended");
        labels.put("PAIHANG", "Ranking");
        labels.put("DONGTAI", "Following");
        labels.put("XIAOSHUO", "Novels");
    }

    private TagDictionary() {
    }
}
