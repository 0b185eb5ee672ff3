package app.prefs

/** The name of a preferences DataStore; its file lies under the app's files directory (ProducerLambda kind 11). */
data class PreferenceKey(val name: String)
