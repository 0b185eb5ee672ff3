package app.plaza

/** The attachments of a plaza post being written, and whether an upload runs. */
data class Payload(val items: List<Any?>, val thumbUrls: List<String>, val uploading: Boolean)
