package sinks

import android.content.Context
import android.net.Uri

/** The sink of a folder picked through the storage access framework. */
class UriFileSink(val context: Context, val tree: Uri) : FileSink
