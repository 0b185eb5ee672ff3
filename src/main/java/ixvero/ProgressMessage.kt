package ixvero

/** A status line shown while a translation runs; [progress] is null when there is no count to show. */
data class ProgressMessage(val text: String, val progress: Int?)
