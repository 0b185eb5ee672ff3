package app.callbacks

/** A callback for the end of a model import, chosen by [kind]; kind 6 (the prep dialog's) does nothing more. */
class DownloadDoneCallback(val kind: Int)
