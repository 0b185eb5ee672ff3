package sinks

import android.content.Context

/** The sink of a folder given by its file-system path. */
class ConfiguredFileSink(val context: Context, val folder: String) : FileSink
