package gallery

import androidx.fragment.app.Fragment

/** A gallery of works. */
class GalleryFragment : Fragment()
