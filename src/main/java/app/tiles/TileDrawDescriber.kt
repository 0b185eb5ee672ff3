/*
 * Builds one log line on demand, giving the tile count and the four draw counters, then the image
 * source key wrapped in single quotes. The counters are shared IntRef boxes read only at invoke
 * time, so invoking after drawing reports their final values.
 */
package app.tiles

import ceui.lisa.adapters.LongStringHelper

import drawing.TileDrawHelper

import kotlin.jvm.internal.Ref

import app.subsampling.SubsamplingEngine

/** Lazily builds the log message describing what one drawTiles pass drew. */
class TileDrawDescriber(
    @JvmField val tiles: List<*>,
    @JvmField val insideLoadCount: Ref.IntRef,
    @JvmField val outsideLoadCount: Ref.IntRef,
    @JvmField val realDrawCount: Ref.IntRef,
    @JvmField val backgroundCount: Ref.IntRef,
    @JvmField val drawContext: TileDrawHelper,
) : () -> Any? {
    override fun invoke(): Any? {
        val builder = StringBuilder("TileDrawHelper. drawTiles. tiles=").append(tiles.size)
            .append(", insideLoadCount=").append(insideLoadCount.element)
            .append(", outsideLoadCount=").append(outsideLoadCount.element)
            .append(", realDrawCount=").append(realDrawCount.element)
            .append(", backgroundCount=").append(backgroundCount.element)
            .append(". '")
        // The draw helper's engine must be a SubsamplingEngine, or this cast throws.
        val imageSource = (drawContext.engine as SubsamplingEngine).state.imageSource
        return LongStringHelper.appendAndBuild(builder, imageSource?.key(), '\'')
    }
}
