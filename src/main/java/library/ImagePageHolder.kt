package library

import androidx.recyclerview.widget.RecyclerView
import bindings.MergedBinding
import pagestate.PageState

/**
 * A page of the image viewer: [binding]'s content is the zoomable image, its overlay the progress
 * ring and its leading view the failure icon. [onStateChanged] is told each page's state by index.
 */
class ImagePageHolder(
    @JvmField val binding: MergedBinding,
    @JvmField val onStateChanged: ((Int, PageState) -> Unit)?
) : RecyclerView.ViewHolder(binding.rootView)
