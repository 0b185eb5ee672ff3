/*
 * Artwork type choices. Each carries a snake_case string value, for example "illust_and_ugoira"
 * for IllustAndUgoira.
 */
package app.search;

public enum IllustType {
    IllustAndMangaAndUgoira("illust_and_manga_and_ugoira"),
    IllustAndUgoira("illust_and_ugoira"),
    Illust("illust"),
    Ugoira("ugoira"),
    Manga("manga");

    public final String value;

    IllustType(String value) {
        this.value = value;
    }
}
