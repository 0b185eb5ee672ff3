package app.proxy

/** Lets tasks through only while [active]. */
class Gate {
    @Volatile
    var active = true
}
