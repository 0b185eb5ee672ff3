package ceui.pixiv.chat.api

/** Room identifier helpers for the chat SDK.
 *
 *  DM rooms are derived from the unordered pair of participant uids
 *  via [oneOnOneThreadId]. */
object ChatRoomIds {

    const val ROOM_GLOBAL = "global"

    /** Shape of a 1:1 thread id: a decimal number without leading zeros. */
    private val ONE_ON_ONE_RE = Regex("^[1-9][0-9]{0,19}$")

    /** Kind of a chat room. */
    sealed class ChatRoomKind {
        object Global : ChatRoomKind()
        data class OneOnOne(val threadId: String) : ChatRoomKind()
        object Group : ChatRoomKind()
        object Unknown : ChatRoomKind()
    }

    /** Numeric string id for a 1:1 DM thread.
     *
     *  The uids are ordered as unsigned values, so the result is
     *  symmetric in its inputs. The big-endian bytes of the smaller uid
     *  are XOR'd with the bytes of the larger uid in reversed order, and
     *  the resulting 64 bits are formatted as an unsigned decimal string.
     *
     *  Throws [IllegalArgumentException] when `uidA == uidB`; self-chat
     *  is not supported. */
    fun oneOnOneThreadId(uidA: Long, uidB: Long): String {
        if (uidA == uidB) {
            throw IllegalArgumentException("oneOnOneThreadId: same uid (self chat not allowed)")
        }
        // Unsigned compare, so negative uids sort above positive ones; this ordering makes the id
        // independent of argument order.
        val swap = uidA.toULong() > uidB.toULong()
        val lo = if (swap) uidB else uidA
        val hi = if (swap) uidA else uidB
        // Big-endian bytes: index 0 = MSB, index 7 = LSB.
        val loBytes = ByteArray(8)
        for (i in 0 until 8) {
            loBytes[i] = (lo ushr ((7 - i) * 8)).toByte()
        }
        val hiBytes = ByteArray(8)
        for (i in 0 until 8) {
            hiBytes[i] = (hi ushr ((7 - i) * 8)).toByte()
        }
        // XOR `lo` with the byte-reversed `hi`.
        for (i in 0 until 8) {
            // Example: lo=1, hi=2 gives combined 0x0200000000000001, formatted as
            // 144115188075855873.
            loBytes[i] = (loBytes[i].toInt() xor hiBytes[7 - i].toInt()).toByte()
        }
        var combined = 0L
        for (i in 0 until 8) {
            // Masking with 0xFF stops sign extension of negative bytes from overwriting the bits
            // already shifted in.
            combined = (combined shl 8) or (loBytes[i].toLong() and 0xFFL)
        }
        // Unsigned formatting keeps the string free of a minus sign when the top bit is set.
        return java.lang.Long.toUnsignedString(combined)
    }
}
