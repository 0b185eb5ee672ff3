package sinks

import android.content.Context

/** The sink of the app's default download folder. */
class DefaultFileSink(val context: Context) : FileSink
