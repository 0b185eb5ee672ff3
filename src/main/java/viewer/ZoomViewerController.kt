package viewer

import android.view.View

/**
 * A zoom viewer's screen: [binding] holds its image view, and [tapZone] hears which [TapZone] each
 * single tap on the image landed in.
 */
class ZoomViewerController(
    val binding: Views,
    val tapZone: ki.l_2,
) {
    /** The viewer's views. */
    class Views(val zoomImage: View)
}
