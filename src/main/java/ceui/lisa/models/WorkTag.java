package ceui.lisa.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag of a work, with its translation where the site has one. Stored as JSON for muted tags,
 * where filterType says how it matches (0 the exact tag, 1 a regular expression) and enabled
 * whether the mute is on.
 */
public class WorkTag implements Serializable {
    private String name;
    @SerializedName("translated_name")
    private String translatedName;
    private int filterType;
    private boolean enabled = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    /** The name that a muted tag matches: the tag's name. */
    public String getTagName() {
        return name;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
