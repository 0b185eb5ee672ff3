/*
 * Computes the placeholder blocks that the shimmer base class draws, either as a column of image
 * cards or as a row of avatars, picked by where. Every size is scaled by density. Each layout
 * repeats until the next row or cell starts past the view's edge, so the last one may be cut off.
 */
package app.network.base

import android.content.Context

/**
 * 骨架屏：
 *  - [Style.IMAGE]：纵向排列的整宽图片卡片，每张卡片下方两条文字骨架；
 *  - [Style.AVATAR]：横向排列的圆形头像，每个头像下方一条文字骨架。
 */
class SkeletonView(
    context: Context,
    val where: Int,
) : SkeletonShimmerView(context, null) {

    object Style {
        const val IMAGE = 0
        const val AVATAR = 1
    }

    private val imagePadding = density * 16f
    private val imageCornerRadius = density * 28f
    private val imageHeight = density * 200f
    private val imageInnerPadding = density * 16f
    private val imageTextGap = density * 12f
    private val imageRowGap = density * 14f
    private val imageLineHeight = density * 12f
    private val imageLineRadius = density * 4f

    private val avatarCellWidth = density * 85f
    private val avatarGap = density * 12f
    private val avatarSize = density * 56f
    private val avatarTop = density * 12f
    private val avatarTextGap = density * 8f
    private val avatarLineHeight = density * 13f
    private val avatarLineWidth = density * 50f
    private val avatarLineRadius = density * 4f

    override fun layoutBlocks(width: Float, height: Float, out: ArrayList<SkeletonBlock>) {
        // Only Style.IMAGE gets the card column; any other value of where, not just AVATAR, draws
        // avatars.
        when (where) {
            Style.IMAGE -> {
                val cardWidth = width - imagePadding * 2
                // A view too narrow for 16 padding on both sides, or for the inner text padding,
                // gets no blocks at all.
                if (cardWidth <= 0f) return
                val textWidth = cardWidth - 2 * imageInnerPadding
                if (textWidth <= 0f) return
                // Each card steps down by 200 + 12 + 12 + 14 + 16 = 254 scaled units, because
                // imagePadding is added again on every step.
                val rowHeight = imageHeight + imageTextGap + imageLineHeight + imageRowGap
                var top = imagePadding
                while (top < height) {
                    out += SkeletonShimmerView.block(imagePadding, top, cardWidth, imageHeight, imageCornerRadius)
                    val lineTop = top + imageHeight + imageTextGap
                    val lineLeft = imagePadding + imageInnerPadding
                    out += SkeletonShimmerView.block(lineLeft, lineTop, 0.3f * textWidth, imageLineHeight, imageLineRadius)
                    // 右侧短文字条，宽度为文字区的 22%
                    val shortLineWidth = 0.22f * textWidth
                    // The short bar is right-aligned to the text area: its left edge is lineLeft
                    // plus textWidth minus its own width.
                    out += SkeletonShimmerView.block(
                        lineLeft + textWidth - shortLineWidth,
                        lineTop,
                        shortLineWidth,
                        imageLineHeight,
                        imageLineRadius
                    )
                    top += rowHeight + imagePadding
                }
            }

            else -> {
                // Cells step by 85 + 12 = 97. The avatar sits 14.5 in from the cell's left with a
                // radius of half its size, which makes a circle. The 50-wide label sits 17.5 in
                // and 76 down.
                var left = 0f
                while (left < width) {
                    // 头像在格子内水平居中
                    out += SkeletonShimmerView.block(
                        (avatarCellWidth - avatarSize) / 2f + left,
                        avatarTop,
                        avatarSize,
                        avatarSize,
                        avatarSize / 2f
                    )
                    out += SkeletonShimmerView.block(
                        (avatarCellWidth - avatarLineWidth) / 2f + left,
                        avatarTop + avatarSize + avatarTextGap,
                        avatarLineWidth,
                        avatarLineHeight,
                        avatarLineRadius
                    )
                    left += avatarCellWidth + avatarGap
                }
            }
        }
    }
}
