package helpers

import zoomutil.TransformCompat

/** The transform in short for logs: (scaleXxscaleY,offsetXxoffsetY,rotation). */
fun TransformCompat.toShortString(): String =
    "(${scale.scaleX}x${scale.scaleY},${offset.x}x${offset.y},$rotation)"
