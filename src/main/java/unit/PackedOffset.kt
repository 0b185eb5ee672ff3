package unit

/** An x/y offset packed into one Long (geometry.Offsets.pack). */
@JvmInline
value class PackedOffset(val packed: Long)
