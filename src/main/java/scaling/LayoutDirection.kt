package scaling

/** The direction in which a layout reads. */
enum class LayoutDirection {
    Ltr,
    Rtl
}
