/*
 * Lays out 220-wide placeholder cards, each as tall as the smaller of 160 and the view, from x 20
 * with gaps of 12 until the next start reaches the width. A width of 500 gives starts 20, 252 and
 * 484, and the last card overflows.
 */
package app.network.base

import android.content.Context

/**
 * 横向等宽卡片骨架：横向排列若干等长卡片。
 */
class SingleRowSkeleton(context: Context) :
    SkeletonShimmerView(context, null) {

    private val startPadding = density * 20f
    private val gap = density * 12f
    private val itemWidth = density * 220f
    private val itemHeight = density * 160f
    private val topPadding = density * 20f

    override fun layoutBlocks(width: Float, height: Float, out: ArrayList<SkeletonBlock>) {
        var x = startPadding
        val h = minOf(itemHeight, height)
        while (x < width) {
            out += SkeletonShimmerView.block(x, 0f, itemWidth, h, topPadding)
            x += itemWidth + gap
        }
    }
}
