package setup

/** The named options that a [SetupTask] is started with. */
data class SetupConfig(@JvmField val options: Map<String, String> = emptyMap())
