package models

/** A comment stamp: its image [url]. */
class StampModel(val id: Int, val url: String)
