package util

import android.content.Context

/** [value] dp in pixels at this context's density, rounded. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
