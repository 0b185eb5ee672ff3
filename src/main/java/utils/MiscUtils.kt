package utils

import android.content.Context
import app.databinding.ArtistSectionBinding
import ceui.pixiv.pshaft.R
import holders.ListItem

object MiscUtils {

    /** The value at [fraction] of the way from [start] to [stop]. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** Shows on the section's button whether [item] is bookmarked: the bookmark colour when it is. */
    fun updateBookmarkUi(binding: ArtistSectionBinding, context: Context, item: ListItem, bookmarked: Boolean) {
        val button = binding.followButton
        button.text = context.getString(R.string.layouts_bookmark)
        button.isSelected = bookmarked
        button.setTextColor(context.getColor(if (bookmarked) R.color.has_bookmarked else R.color.wit_text_1))
    }
}
