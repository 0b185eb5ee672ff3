package banner2

/** A banner's priority; a higher ordinal is queued and shown first. */
enum class GenderSelectListener {
    LOW,
    NORMAL,
    HIGH,
}
