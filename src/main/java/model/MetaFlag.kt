package model

/**
 * A mark that a work may carry and that a file name template can test by name, as in
 * "[?r18:R18/]" (names are matched ignoring case).
 */
enum class MetaFlag {
    /** Restricted to adults (the site's first restriction level). */
    R18,

    /** Restricted to adults, grotesque (the site's second restriction level). */
    R18G,

    /** Made with AI. */
    AI,

    /** Marked by its author as an original work. */
    Original,
}
