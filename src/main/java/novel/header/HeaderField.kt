package novel.header

/** One line that a novel header preset can hold, in the order a preset lists them. */
enum class HeaderField {
    Title,
    Author,
    AuthorId,
    NovelId,
    NovelLink,
    Caption,
    PublishTime,
    TextLength,
    Tags,
    SeriesTitle,
    SeriesIndex;

    companion object {
        /** The site link is only written for readers outside the mainland, who can open it. */
        fun isOptional(field: HeaderField): Boolean = field == NovelLink
    }
}
