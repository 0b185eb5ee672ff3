package app.media

/** Points a frame retriever or an extractor at a media source (a file descriptor, a stream, ...). */
interface StepLevel {
    fun setDataSourceFrom(retriever: android.media.MediaMetadataRetriever, o: Any?)

    fun setExtractorSource(extractor: android.media.MediaExtractor, o: Any?)
}
