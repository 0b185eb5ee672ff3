package app.callbacks

/** A background-removal model that can be picked; a built-in one needs no download. */
enum class TestStep(@JvmField val builtIn: Boolean) {
    U2NETP(true),
    U2NET(false),
}
