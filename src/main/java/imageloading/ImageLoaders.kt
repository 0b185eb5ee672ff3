package imageloading

import com.bumptech.glide.Glide
import com.github.drarilio.zoomimage.SketchZoomImageView
import java.io.File

/** Loads images into the app's image views. */
object ImageLoaders {

    /** Shows the downloaded image [file] in [view]. */
    @JvmStatic
    fun loadFile(view: SketchZoomImageView, file: File) {
        Glide.with(view).load(file).into(view)
    }
}
