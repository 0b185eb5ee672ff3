package app.download2;

import app.network.response.Illust;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A list of words that mark a work as a spoiler, kept in MMKV under key; id tells the lists
 * apart. A text matches when it contains one of the words.
 */
public class KeyedOption {
    public final int id;
    public final String key;

    public KeyedOption(int id, String key) {
        this.id = id;
        this.key = key;
    }

    /** True when text (null matches nothing) contains one of the list's non-blank words. */
    public boolean matches(String text) {
        if (text == null) {
            return false;
        }
        Set<String> words = MMKV.defaultMMKV().getStringSet(key, Collections.emptySet());
        for (String word : words) {
            if (word != null && !word.trim().isEmpty() && text.contains(word.trim())) {
                return true;
            }
        }
        return false;
    }

    /** True when a tag's name or translated name matches (see {@link #matches}). */
    public boolean matchesTags(List<Illust.Tag> tags) {
        if (tags == null) {
            return false;
        }
        for (Illust.Tag tag : tags) {
            if (matches(tag.getName()) || matches(tag.getTranslatedName())) {
                return true;
            }
        }
        return false;
    }
}
