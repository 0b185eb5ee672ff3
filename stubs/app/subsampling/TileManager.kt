// Stand-in for the zoom view library's tile manager (not served here): it cuts a large image into
// square tiles, decodes those that meet the visible region at the sample size that the scale
// needs, and tells its owner when the tiles, the loaded region or the sample size change.
package app.subsampling

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import region.Region
import tile.Tile

class TileManager(
    private val decoder: BitmapRegionDecoder,
    private val onTilesChanged: (TileManager) -> Unit,
    private val onLoadRectChanged: (TileManager) -> Unit,
    private val onSampleSizeChanged: (TileManager) -> Unit,
    private val tileSize: Int = 512,
) {
    val imageWidth: Int = decoder.width
    val imageHeight: Int = decoder.height
    var foregroundTiles: List<Tile> = emptyList()
        private set
    var backgroundTiles: List<Tile> = emptyList()
        private set
    var loadRect: Rect = Rect()
        private set
    var sampleSize: Int = 0
        private set

    /** The largest power of two not above 1 / scale: the image is shown at scale, so no more detail is needed. */
    fun sampleSizeFor(scale: Float): Int {
        var size = 1
        while (size * 2 <= 1f / scale) size *= 2
        return size
    }

    /** Decodes the tiles that meet [visibleRect] (image pixels) at the sample size of [scale]. */
    fun refreshTiles(visibleRect: Rect, scale: Float, caller: String) {
        val newSampleSize = sampleSizeFor(scale)
        if (newSampleSize != sampleSize) {
            // The tiles of the old sample size stay drawn behind until the new ones are loaded.
            backgroundTiles = foregroundTiles
            foregroundTiles = emptyList()
            sampleSize = newSampleSize
            onSampleSizeChanged(this)
        }
        val load = Rect(visibleRect)
        if (!load.intersect(0, 0, imageWidth, imageHeight)) return
        if (load != loadRect) {
            loadRect = load
            onLoadRectChanged(this)
        }
        val span = tileSize * sampleSize
        val kept = foregroundTiles.associateBy { it.bounds.left to it.bounds.top }
        val tiles = ArrayList<Tile>()
        var top = load.top / span * span
        while (top < load.bottom) {
            var left = load.left / span * span
            while (left < load.right) {
                tiles += kept[left to top] ?: decodeTile(left, top, span)
                left += span
            }
            top += span
        }
        foregroundTiles.filter { it !in tiles }.forEach { it.bitmap?.recycle() }
        foregroundTiles = tiles
        backgroundTiles.forEach { it.bitmap?.recycle() }
        backgroundTiles = emptyList()
        onTilesChanged(this)
    }

    private fun decodeTile(left: Int, top: Int, span: Int): Tile {
        val bounds = Region(left, top, minOf(left + span, imageWidth), minOf(top + span, imageHeight))
        val tile = Tile(bounds, sampleSize)
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        tile.bitmap = synchronized(decoder) {
            if (decoder.isRecycled) null
            else decoder.decodeRegion(Rect(bounds.left, bounds.top, bounds.right, bounds.bottom), options)
        }
        return tile
    }

    /** Drops every tile and its bitmap. */
    fun clean(caller: String) {
        (foregroundTiles + backgroundTiles).forEach { it.bitmap?.recycle() }
        foregroundTiles = emptyList()
        backgroundTiles = emptyList()
        loadRect = Rect()
        onTilesChanged(this)
    }
}
