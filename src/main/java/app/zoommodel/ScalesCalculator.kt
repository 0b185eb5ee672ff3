package app.zoommodel

/** Works out the medium and max scales from the min scale and the sizes. */
fun interface ScalesCalculator {
    /**
     * The medium and max scales (total scales, like [minScale]) for content of float size
     * contentWidth x contentHeight in the container; originScale is the scale at which one
     * content pixel shows one source pixel.
     */
    fun calculate(
        containerWidth: Float,
        containerHeight: Float,
        contentWidth: Float,
        contentHeight: Float,
        originScale: Float,
        minScale: Float,
    ): FloatArray

    companion object {
        /**
         * Medium fills the container (or shows source pixels one to one, if larger), at least
         * [multiple] times the min scale when both lie too close; max is [multiple] times medium.
         */
        fun dynamic(multiple: Float = 3f): ScalesCalculator =
            ScalesCalculator { cw, ch, w, h, originScale, minScale ->
                val fill = if (w > 0f && h > 0f) maxOf(cw / w, ch / h) else minScale
                var medium = maxOf(fill, originScale, minScale)
                if (medium < minScale * 1.2f) medium = minScale * multiple
                floatArrayOf(medium, medium * multiple)
            }

        @JvmField
        val Dynamic = dynamic()
    }
}
