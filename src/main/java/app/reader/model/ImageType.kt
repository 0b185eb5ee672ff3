package app.reader.model

/** Where a novel's inline image comes from: an image uploaded with the text, or an artwork page. */
enum class ImageType {
    UploadedImage,
    PixivImage,
}
