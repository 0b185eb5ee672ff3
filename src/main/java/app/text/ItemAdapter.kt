package app.text

import android.graphics.Typeface

/** A text list that is told when its typeface has loaded. */
fun interface ItemAdapter {
    fun onTypefaceLoaded(typeface: Typeface)
}
