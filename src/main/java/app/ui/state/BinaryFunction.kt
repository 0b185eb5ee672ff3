package app.ui.state

import app.ixvero.ProgressSink

/**
 * Two-argument callback. Kind 0 compares both arguments after mapping them through [function];
 * any other kind turns a stage name and a fraction into a [ProgressSink] with a percentage
 * (null for NaN) and hands it to [function].
 */
class BinaryFunction(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : (Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any =
        when (kind) {
            0 -> function(p1) == function(p2)
            else -> {
                val stage = p1 as String
                // Other kinds require a String and a Float, or these casts throw
                // ClassCastException.
                val progress = p2 as Float
                function(
                    ProgressSink(
                        stage,
                        when {
                            // Example: 0.456f gives 45, 1.5f is clamped to 100 and -0.2f to 0.
                            progress.isNaN() -> null
                            else -> (progress * 100).toInt().coerceIn(0, 100)
                        }
                    )
                )
                // Whatever function returns is dropped; this branch always yields Unit.
                Unit
            }
        }
}
