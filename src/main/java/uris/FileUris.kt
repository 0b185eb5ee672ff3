package uris

/** The file uri of the file at [path]. */
fun newFileUri(path: String): String = "file://$path"
