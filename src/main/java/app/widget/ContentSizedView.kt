package app.widget

import android.content.Context
import android.view.View

/** A view that reports the size of its content (a tab's label), narrower than the view itself. */
abstract class ContentSizedView(context: Context) : View(context) {
    abstract val contentWidth: Int
    abstract val contentHeight: Int
}
