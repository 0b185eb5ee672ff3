package images

import androidx.fragment.app.Fragment

/** A screen that loads images with Glide, which follows its lifecycle. */
open class ImageHost : Fragment()
