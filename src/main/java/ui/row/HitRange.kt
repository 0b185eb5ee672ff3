package ui.row

/** Where a [ChatFrame] row shows its check icon: none, a mark after the text, a box before it. */
enum class HitRange {
    NONE,
    MARK,
    CHECKBOX,
}
