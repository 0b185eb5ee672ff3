/*
 * Makes two passes, drawing onto the canvas given at construction, and tallies the results in
 * shared IntRef counters. Tiles from the first list that intersect tileCache and draw without
 * cache add to insideLoadCount. In the loaded list, intersecting tiles add to outsideLoadCount,
 * those that draw add to realDrawCount and the rest add to backgroundCount. So three loaded tiles,
 * two intersecting and one drawn, add 2, 1 and 1.
 */
package app.tiles

import android.graphics.Canvas

import drawing.TileDrawHelper

import kotlin.jvm.internal.Ref

import region.Region

import tile.Tile

/** Draws the tiles that intersect [tileCache] and counts the outcome of each draw. */
class TileZoomDrawer(
    @JvmField val tiles: List<Tile>,
    @JvmField val loadedTiles: List<Tile>,
    @JvmField val tileCache: Region,
    @JvmField val drawPolicy: TileDrawHelper,
    @JvmField val canvas: Canvas,
    @JvmField val insideLoadCount: Ref.IntRef,
    @JvmField val outsideLoadCount: Ref.IntRef,
    @JvmField val useCache: Boolean,
    @JvmField val realDrawCount: Ref.IntRef,
    @JvmField val backgroundCount: Ref.IntRef,
) : (Canvas) -> Unit {
    override fun invoke(zoomedCanvas: Canvas) {
        for (tile in tiles) {
            if (tile.bounds.intersects(tileCache) && drawPolicy.drawTile(canvas, tile, false)) {
                insideLoadCount.element++
            }
        }
        for (tile in loadedTiles) {
            if (tile.bounds.intersects(tileCache)) {
                outsideLoadCount.element++
                if (drawPolicy.drawTile(canvas, tile, useCache)) {
                    realDrawCount.element++
                }
            } else {
                backgroundCount.element++
            }
        }
    }
}
