package ceui.lisa.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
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

    /**
     * Inflates [layoutId] with the inflater of [parent]'s context, laid out for [root] and added to
     * it when [attach] is true.
     */
    @JvmStatic
    fun setVolume(parent: ViewGroup, @LayoutRes layoutId: Int, root: ViewGroup?, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attach)

    /** Appends [value] and then [end] to [builder] and returns the text built. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()
}
