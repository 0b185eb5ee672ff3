package app.config

/** Two values kept under one key: the primary one and an optional secondary one. */
data class ValuePair(val primary: String?, val secondary: String?)
