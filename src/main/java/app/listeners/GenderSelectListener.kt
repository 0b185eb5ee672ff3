package app.listeners

import app.progress.ProgressResponseBody
import okio.ForwardingSource
import okio.Source

/** The source of a [ProgressResponseBody] that has no listener: the delegate's bytes, unchanged. */
class GenderSelectListener(val body: ProgressResponseBody, source: Source) : ForwardingSource(source)
