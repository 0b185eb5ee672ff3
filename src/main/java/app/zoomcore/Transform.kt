package app.zoomcore

/**
 * A content-to-container transform: a point p of the content lands at p * scale + offset, turned
 * by [rotation] degrees.
 */
data class Transform(
    val scaleX: Float,
    val scaleY: Float,
    val offsetX: Float,
    val offsetY: Float,
    val rotation: Float = 0f,
) {
    /** This transform followed by [other] (other applied to the points this one yields). */
    fun then(other: Transform): Transform = Transform(
        scaleX * other.scaleX,
        scaleY * other.scaleY,
        offsetX * other.scaleX + other.offsetX,
        offsetY * other.scaleY + other.offsetY,
        rotation + other.rotation,
    )

    fun toShortString(): String =
        "(${com.bumptech.glide.c_2.j(scaleX)}x${com.bumptech.glide.c_2.j(scaleY)}," +
            "${com.bumptech.glide.c_2.j(offsetX)}x${com.bumptech.glide.c_2.j(offsetY)}," +
            "${com.bumptech.glide.c_2.j(rotation)})"

    companion object {
        /** Scale 1, no offset, no rotation. */
        @JvmField
        val Origin = Transform(1f, 1f, 0f, 0f, 0f)
    }
}
