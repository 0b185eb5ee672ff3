package app.zoommodel

/**
 * How a one-finger drag (after a double tap's second press) turns into zoom: [scaleCalculator]
 * maps the vertical drag distance in pixels to a scale factor, 200 px down doubling the scale.
 */
class OneFingerScaleSpec(
    val scaleCalculator: (Float) -> Float = { panY -> panY / 200f + 1f },
)
