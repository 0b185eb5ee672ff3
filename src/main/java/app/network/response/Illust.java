package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An artwork (illustration, manga or ugoira) as the artwork site's web API sends it, read and
 * written by Gson. It travels in intents and bundles, so it is Serializable.
 */
public class Illust implements Serializable {
    private long id;
    private String title;
    /** "illust", "manga" or "ugoira" (see IllustType). */
    private String type;
    @SerializedName("image_urls")
    private ImageUrls imageUrls;
    private User user;
    private List<Tag> tags;
    @SerializedName("page_count")
    private int pageCount;
    @SerializedName("total_view")
    private Integer totalView;
    @SerializedName("total_bookmarks")
    private Integer totalBookmarks;
    @SerializedName("is_bookmarked")
    private Boolean bookmarked;
    /** 2 marks a work made with AI. */
    @SerializedName("illust_ai_type")
    private int illustAiType;
    /** A ranking's score for this work, where a ranking gave one. */
    private float score;

    public Illust() {
    }

    /** A copy of other: its fields, the lists and the nested objects shared. */
    public Illust(Illust other) {
        this.id = other.id;
        this.title = other.title;
        this.type = other.type;
        this.imageUrls = other.imageUrls;
        this.user = other.user;
        this.tags = other.tags;
        this.pageCount = other.pageCount;
        this.totalView = other.totalView;
        this.totalBookmarks = other.totalBookmarks;
        this.bookmarked = other.bookmarked;
        this.illustAiType = other.illustAiType;
        this.score = other.score;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isUgoira() {
        return IllustType.GIF.equals(type);
    }

    public ImageUrls getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ImageUrls imageUrls) {
        this.imageUrls = imageUrls;
    }

    public User getUser() {
        return user;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * The tags as one string for matching, each as "*#name," (a translated name too, where the tag
     * has one): "*#R-18," is in it exactly when a tag is named R-18.
     */
    public String getSearchTags() {
        StringBuilder text = new StringBuilder();
        if (tags != null) {
            for (Tag tag : tags) {
                if (tag.getName() != null) {
                    text.append("*#").append(tag.getName()).append(',');
                }
                if (tag.getTranslatedName() != null) {
                    text.append("*#").append(tag.getTranslatedName()).append(',');
                }
            }
        }
        return text.toString();
    }

    public int getPageCount() {
        return pageCount;
    }

    public Integer getTotalView() {
        return totalView;
    }

    public Integer getTotalBookmarks() {
        return totalBookmarks;
    }

    /** The bookmark count (total_bookmarks), null where the site sent none. */
    public Integer getBookmarkCount() {
        return totalBookmarks;
    }

    /** The like count shown on the detail page: the bookmark count (total_bookmarks). */
    public Integer getLikeCount() {
        return totalBookmarks;
    }

    /** Null where the site did not say. */
    public Boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isAi() {
        return illustAiType == 2;
    }

    public float getScore() {
        return score;
    }

    /** A copy with that score. */
    public Illust withScore(float score) {
        Illust copy = new Illust(this);
        copy.score = score;
        return copy;
    }

    /** A copy with that bookmark state. */
    public Illust withBookmarked(boolean bookmarked) {
        Illust copy = new Illust(this);
        copy.bookmarked = bookmarked;
        return copy;
    }

    /** The sizes of the work's first image. */
    public static class ImageUrls implements Serializable {
        @SerializedName("square_medium")
        private String squareMedium;
        private String medium;
        private String large;
        private String original;

        public ImageUrls() {
        }

        /** Only the original size, at url. */
        public ImageUrls(String original) {
            this.original = original;
        }

        public String getSquareMedium() {
            return squareMedium;
        }

        public String getMedium() {
            return medium;
        }

        public String getLarge() {
            return large;
        }

        public String getOriginal() {
            return original;
        }
    }

    /** The artist as the work carries it. */
    public static class User implements Serializable {
        private long id;
        private String name;

        public User() {
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** A tag of the work, with its translation where the site has one. */
    public static class Tag implements Serializable {
        private String name;
        @SerializedName("translated_name")
        private String translatedName;

        public Tag() {
        }

        public String getName() {
            return name;
        }

        public String getTranslatedName() {
            return translatedName;
        }
    }
}
