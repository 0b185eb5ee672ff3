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
    SeriesIndex,
}
