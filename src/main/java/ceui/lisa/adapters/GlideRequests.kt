package ceui.lisa.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Image loads of the list rows. */
object GlideRequests {

    /** Loads [url] through [manager], showing [placeholder] until it arrives (and for a null url). */
    @JvmStatic
    fun loadUrl(url: String?, manager: RequestManager, placeholder: Int): RequestBuilder<Drawable> =
        manager.load(url).placeholder(placeholder)
}
