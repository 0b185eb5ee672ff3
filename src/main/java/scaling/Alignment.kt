package scaling

/**
 * Where content sits in a larger space: [horizontalBias] and [verticalBias] run from -1 (start,
 * top) through 0 (centre) to 1 (end, bottom).
 */
data class Alignment(val horizontalBias: Float, val verticalBias: Float) {

    /**
     * The top-left corner, as a packed offset, of content of [width] x [height] placed in a space
     * of [spaceWidth] x [spaceHeight]; the horizontal bias is mirrored unless [ltr].
     */
    fun align(width: Float, height: Float, spaceWidth: Float, spaceHeight: Float, ltr: Boolean): Long {
        val bias = if (ltr) horizontalBias else -horizontalBias
        val x = (spaceWidth - width) / 2f * (1f + bias)
        val y = (spaceHeight - height) / 2f * (1f + verticalBias)
        return geometry.Offsets.pack(x, y)
    }
}
