package download

/** What a saved file is; each kind has its own storage location (StorageHub.locationFor). */
enum class ContentType {
    /** A page of an illust or manga. */
    Image,

    /** An ugoira saved as an animation. */
    Ugoira,

    /** A backup of the app's data (JSON). */
    Backup,
}
