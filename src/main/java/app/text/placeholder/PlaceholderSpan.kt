package app.text.placeholder

/** A placeholder that a file name template can hold, shown to the user under its label. */
data class PlaceholderSpan(val label: String)
