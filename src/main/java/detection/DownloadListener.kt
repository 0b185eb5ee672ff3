package detection

/** Told the bytes done and the total (-1 when unknown) while a model downloads. */
typealias DownloadListener = (Any?, Any?) -> Any?
