package overlay

import android.graphics.Paint
import paintview.PaintView

/**
 * What a fade animates: the paint that [view] draws with. Each animated value (0 to 255) becomes
 * the paint's alpha and the view is redrawn.
 */
class FadeTarget(val view: PaintView) {

    val paint: Paint
        get() = view.paint
}
