/*
 * Holds one image row of the reader list inside a FrameLayout whose contents are rebuilt on every
 * bind. A null url produces placeholder text styled from the DownloadListener. Otherwise a new
 * ImageView is loaded through Glide. For image items it also gets a SnapshotCard click listener
 * built from an ImageLayout that describes the item.
 */
package app.reader.page

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SnapshotCard
import app.reader.model.ImageItem
import app.reader.model.ImageLayout
import app.reader.model.ImageType
import app.reader.model.LinkImageItem
import app.reader.model.ReaderItem
import app.richtext.DownloadListener
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide

class PageImageHolder private constructor(
    private val reader: PageRecyclerView,
    val container: ViewGroup,
) : RecyclerView.ViewHolder(container) {

    constructor(reader: PageRecyclerView, context: Context, gap: Int) : this(
        reader,
        FrameLayout(context).apply {
            layoutParams = PageRecyclerView.createLayoutParams(reader, marginTop = gap, marginBottom = gap)
        })

    fun bind(item: ReaderItem, style: DownloadListener, s: String?) {
        // A recycled holder still has the previous row's child, so it is removed before the new
        // one is added.
        container.removeAllViews()
        val view = if (s == null) {
            TextView(reader.context).apply {
                text = context.getString(R.string.reader_image_placeholder)
                setTextColor(style.placeholderColor)
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size held by
                // bodyPaint.
                setTextSize(0, style.bodyPaint.textSize)
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
        } else {
            (ImageView(reader.context) as ImageView).apply {
                // With match-parent width and wrap-content height, adjustViewBounds lets the
                // height follow the bitmap's aspect ratio.
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                
                if (item is app.reader.model.ImageItem && item.isMix) {
                    // The radius is 16 dp in pixels, e.g. 32 px at density 2.0.
                    val radius = 16f * resources.displayMetrics.density
                    outlineProvider = RoundOutlineProvider(radius)
                    clipToOutline = true
                }

                // Loading with the application context ties the request to the application's
                // lifecycle, not to the activity's.
                Glide.with(context.applicationContext)
                    .load(SettingsSaver.getGlideUrl(s))
                    .into(this)
                    
                // Both layouts carry zero top and bottom plus the item's character range; only
                // ImageItem also sets the image type, page index and mix flag.
                val layout = when (item) {
                    is LinkImageItem -> {
                        ImageLayout(
                            top = 0f,
                            bottom = 0f,
                            absoluteCharStart = item.start,
                            absoluteCharEnd = item.end,
                            resourceId = item.id,
                            imageUrl = s
                        )
                    }
                    is ImageItem -> {
                        ImageLayout(
                            top = 0f,
                            bottom = 0f,
                            absoluteCharStart = item.start,
                            absoluteCharEnd = item.end,
                            imageType = ImageType.PixivImage,
                            resourceId = item.id,
                            pageIndexInIllust = item.index,
                            imageUrl = s,
                            isMix = item.isMix
                        )
                    }
                    else -> null
                }
                
                // GestureHandler returns false for taps over a PageImageHolder, so this listener
                // is what receives those taps.
                if (layout != null) {
                    setOnClickListener(
                        SnapshotCard(
                            reader,
                            16,
                            layout
                        )
                    )
                }
            }
        }
        container.addView(view)
    }
}
