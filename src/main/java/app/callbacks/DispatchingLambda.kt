/*
 * Bundles several unrelated one-argument callbacks into one function type and picks one by kind at
 * each invoke: parsing progress text, filling popup menus for two list screens, decoding an
 * oriented image region, inserting missing index items into a feed, and sending a choice back from
 * two dialogs. Each branch casts target and the argument to the types it expects, so a mismatched
 * kind, target or argument fails with a ClassCastException. The value field means something
 * different in each branch. All three fields are set once in a constructor and never change.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.media.session.a_2
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.room.f0_2
import analytics.AnalyticsHolder
import app.artwork.ArtworkFragment
import app.artwork.IdItem
import androidx.exifinterface.media.ExifInterface
import decoding.ImageDecoder
import detail.MenuBuilder as PopupMenuBuilder
import geometry.IntRect as Region
import okio.buffer
import app.network.base.FeedItem
import app.search.FilterDialog
import app.search.IndexDialog
import app.search.Patch
import app.search.SearchTarget
import app.subsampling.RegionDecoderImageSource
import app.util.AppUtils
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.pinned.ClearMenuAction
import ceui.pixiv.ui.pinned.PinnedFragment
import continuation.WatchLaterFragment

/**
 * Single-argument function object whose behaviour is selected by [kind];
 * [target] and [value] are the state it captured.
 */
class DispatchingLambda : (Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 through 5 each have their own case, and any other number
     * takes the index dialog case.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val value: Int

    /**
     * Stores the fields as given; the Fragment constructor below differs only in parameter order
     * and in requiring target to be a Fragment.
     */
    constructor(value: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    /** Constructor for Fragment-targeted lambdas */
    constructor(value: Int, target: Fragment, kind: Int) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    /** Constructor for progress parsing (kind 0); the key is not stored */
    constructor(key: String, target: ProgressSink, value: Int) {
        this.kind = 0
        this.target = target
        this.value = value
    }

    /**
     * Returns Unit from every branch except 3, which returns a Bitmap, and 4, which returns a
     * list.
     */
    override fun invoke(menu: Any?): Any {
        when (kind) {
            0 -> {
                val sink = target as ProgressSink
                val request = menu as String
                AnalyticsHolder.logger.verbose()
                val matcher = NavigationClickListener.TimeFilterPattern.find(request)
                if (matcher != null) {
                    // A first-pattern match whose first group parses is read as a percentage and
                    // divided by 100 (a group of "45" gives 0.45), with the second group
                    // defaulting to 0 when it does not parse; a match whose first group does not
                    // parse falls through to the size pattern.
                    val percent = matcher.groupValues[1].toFloatOrNull()
                    if (percent != null) {
                        val second = matcher.groupValues[2].toFloatOrNull() ?: 0f
                        sink.onProgress(percent / 100f, second)
                        return Unit
                    }
                }
                val sizeMatcher = NavigationClickListener.SizeFilterPattern.find(request)
                if (sizeMatcher != null) {
                    val size = sizeMatcher.groupValues[1].toIntOrNull()
                    if (size != null) {
                        // Size progress is size over value, capped at 0.99 so this path never
                        // reports completion: 500 of 1000 gives 0.5, 1200 of 1000 gives 0.99. With
                        // value 0 or below, or no usable match, nothing is reported.
                        val limit = this.value
                        if (limit > 0) {
                            var progress = size.toFloat() / limit.toFloat()
                            if (progress > 0.99f) progress = 0.99f
                            sink.onProgress(progress, 0f)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val fragment = target as PinnedFragment
                val builder = menu as PopupMenuBuilder
                val clearLabel = fragment.getString(R.string.clear)
                // Adds a single clear entry whose action carries value and the fragment.
                builder.addItem(
                    clearLabel,
                    R.drawable.ic_not_interested_black_24dp,
                    ClearMenuAction(value, 0, fragment)
                )
                return Unit
            }
            2 -> {
                val fragment = target as WatchLaterFragment
                val builder = menu as PopupMenuBuilder
                // The play-all entry is added only when value is 0, and before the clear entry, so
                // it appears first.
                if (value == 0) {
                    val playAllLabel = fragment.getString(R.string.watch_later_play_all)
                    builder.addItem(playAllLabel, R.drawable.ic_baseline_play_arrow_24, f0_2(12, fragment))
                }
                val clearLabel = fragment.getString(R.string.watch_later_clear)
                builder.addItem(
                    clearLabel,
                    R.drawable.ic_not_interested_black_24dp,
                    ClearMenuAction(value, 1, fragment)
                )
                return Unit
            }
            3 -> {
                val region = target as Region
                val imageSource = menu as ImageDecoder
                val rds = imageSource as RegionDecoderImageSource
                // Must run before regionDecoder is read, since every later access asserts it is
                // non-null.
                rds.initDecoder()
                val options = BitmapFactory.Options().apply {
                    // value is the decode sample size for the region.
                    inSampleSize = value
                }
                // The EXIF orientation of the image's bytes; the size is the image's as shown (the
                // decoder's stored size turned by the orientation).
                val orientation = rds.imageSource.source.openSource().buffer().inputStream().use { ExifInterface(it) }
                val originSize = a_2.n0(a_2.C(rds.regionDecoder!!.width, rds.regionDecoder!!.height), orientation.rotationDegrees)
                val rotated = Math.abs(orientation.rotationDegrees % 360) != 0
                val originRotated = a_2.n0(originSize, -orientation.rotationDegrees)
                // The requested region is in displayed coordinates; when the orientation rotates
                // the image, it is turned back by the negative angle into the stored image's
                // coordinates before decoding.
                val actualRegion = if (rotated)
                    AppUtils.rotateBounds(-orientation.rotationDegrees, originSize, region)
                else region

                // Mirror the region horizontally inside the rotated image width
                val flippedRegion = if (orientation.isFlipped) {
                    // The high 32 bits of the packed size are used as the width for mirroring:
                    // with width 1000, a region from left 100 to right 300 becomes left 700 to
                    // right 900.
                    val rotatedWidth = (originRotated shr 32).toInt()
                    Region(
                        rotatedWidth - actualRegion.right,
                        actualRegion.top,
                        rotatedWidth - actualRegion.left,
                        actualRegion.bottom
                    )
                } else actualRegion

                // A null decode result is turned into an exception rather than returned.
                val bitmap = rds.regionDecoder!!.decodeRegion(
                    Rect(flippedRegion.left, flippedRegion.top, flippedRegion.right, flippedRegion.bottom),
                    options
                ) ?: throw Exception("Invalid image. region decode return null")

                val flip = orientation.isFlipped
                val degrees = orientation.rotationDegrees

                if (flip || Math.abs(degrees % 360) != 0) {
                    // Flip is applied before rotation, turning the pixels from stored orientation
                    // into displayed orientation.
                    val matrix = Matrix().apply {
                        if (flip) this.postScale(-1f, 1f)
                        if (Math.abs(degrees % 360) != 0) this.postRotate(degrees.toFloat())
                    }
                    val mappingRect = RectF(
                        0f, 0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )
                    // Mapping the bitmap bounds gives the output size, and translating by the
                    // negated corner moves the result to start at 0,0: rotating a 200x100 bitmap
                    // by 90 maps it to x from -100 to 0 and y from 0 to 200, so it shifts right by
                    // 100 into a 100x200 bitmap.
                    matrix.mapRect(mappingRect)
                    matrix.postTranslate(-mappingRect.left, -mappingRect.top)
                    // A source bitmap without a config is drawn into an ARGB_8888 bitmap.
                    val rotatedBitmap = Bitmap.createBitmap(
                        mappingRect.width().toInt(),
                        mappingRect.height().toInt(),
                        bitmap.config ?: Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(rotatedBitmap)
                    canvas.drawBitmap(
                        bitmap, matrix,
                        Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
                    )
                    return rotatedBitmap
                }
                // With no flip and no rotation the decoded bitmap is returned as is.
                return bitmap
            }
            4 -> {
                val fragment = target as ArtworkFragment
                @Suppress("UNCHECKED_CAST")
                val feedList = menu as List<FeedItem>
                val existingIds = feedList.filterIsInstance<IdItem>().map { it.index }.toHashSet()
                // Indices from 1 to value minus 1 that have no IdItem in the list count as
                // missing: value 4 with IdItems 1 and 3 present yields one new IdItem for 2.
                val missingIds = (1 until value)
                    .filter { !existingIds.contains(it) }
                val idItems = missingIds.map { IdItem(it, fragment.artworkId, 0) }

                return if (idItems.isNotEmpty()) {
                    // New items go right after the last existing IdItem in ascending order, not
                    // merged by index; with no IdItem, lastIdIndex is -1 and they go at the front.
                    // When nothing is missing the same input list is returned.
                    val lastIdIndex = feedList.indexOfLast { it is IdItem }
                    feedList.subList(0, lastIdIndex + 1) +
                            idItems +
                            feedList.subList(lastIdIndex + 1, feedList.size)
                } else feedList
            }
            5 -> {
                val fragment = target as FilterDialog
                val pair: Pair<SearchTarget?, Boolean> = when (value) {
                    // value 6 asks for exact matching with no time filter; 0 and any number
                    // outside 0 to 6 send no filter and no exact flag.
                    0 -> Pair(null, false)
                    1 -> Pair(SearchTarget.Last24Hours, false)
                    2 -> Pair(SearchTarget.LastWeek, false)
                    3 -> Pair(SearchTarget.LastMonth, false)
                    4 -> Pair(SearchTarget.LastHalfYear, false)
                    5 -> Pair(SearchTarget.LastYear, false)
                    6 -> Pair(null, true)
                    else -> Pair(null, false)
                }
                val filterType = pair.first
                val exact = pair.second
                // The result goes to the parent fragment manager under the requestKey argument,
                // falling back to an empty key when it is absent, and only then is the dialog
                // dismissed.
                fragment.parentFragmentManager.setFragmentResult(
                    fragment.requireArguments().getString("requestKey") ?: "",
                    bundleOf("patch" to Patch(filterType, exact))
                )
                fragment.dismiss()
                return Unit
            }
            else -> {
                // Reached for every kind other than 0 through 5; sends value as the chosen index
                // under "idx" with the same request key rule as the filter dialog, then dismisses.
                val fragment = target as IndexDialog
                fragment.parentFragmentManager.setFragmentResult(
                    fragment.requireArguments().getString("requestKey") ?: "",
                    bundleOf("idx" to value)
                )
                fragment.dismiss()
                return Unit
            }
        }
    }
}
