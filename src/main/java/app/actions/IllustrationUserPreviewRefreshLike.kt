package app.actions

import app.builders.ListingHolder
import app.listing.ListingController
import app.network.response.Illust

/** Sets the like state of the illust [id] among the illust rows of [holder]'s list. */
class IllustrationUserPreviewRefreshLike(
    val holder: ListingHolder,
    val id: Long,
    val isLiked: Boolean,
) : ListingController.RowAction {

    override fun apply(row: Any): Any =
        if (row is Illust && row.id == id && row.isBookmarked != isLiked) row.copy(isBookmarked = isLiked) else row
}
