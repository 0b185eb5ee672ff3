package app.format

import app.zoomcore.Transform

/** Short log text for a zoom transform. */
object TransformText {
    fun describe(transform: Transform): String = transform.toShortString()
}
