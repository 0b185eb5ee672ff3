package ceui.lisa.adapters

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide requests for the cells' pictures. */
object LongStringHelper {

    /**
     * A request for [url] that shows the colour [placeholderColor] while it loads, and in its
     * place when the url is null or the load fails.
     */
    @JvmStatic
    fun loadWithPlaceholder(
        url: String?,
        requests: RequestManager,
        @ColorRes placeholderColor: Int,
    ): RequestBuilder<Drawable> =
        requests.load(url)
            .placeholder(placeholderColor)
            .error(placeholderColor)
            .fallback(placeholderColor)
}
