/*
 * Draws each frame by setting the image level; the drawable decides what a level shows.
 */
package video

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.flow.MutableSharedFlow

/** The animated logo: each frame is a drawable level. */
class LogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /**
     * One buffered slot lets tryEmit hand over a frame while a collector is busy.
     */
    val frames = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun showFrame(frame: Int) {
        setImageLevel(frame)
    }
}
