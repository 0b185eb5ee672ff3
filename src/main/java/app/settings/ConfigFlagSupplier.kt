/*
 * Combines a kind-selected value reader, a SupportSQLiteOpenHelper factory and an always-empty
 * keyframe set in one class. supply() reads one typed value according to kind. create() copies the
 * configuration into a FrameworkOpenHelper, and the keyframe methods report an empty set covering
 * progress 0 to 1. The companion holds a binary search that looks up dot-joined labels in a
 * sorted, newline-separated byte list, plus an index-to-LayoutMode conversion with a fallback.
 */
package app.settings

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.anim.AnimKeyframe
import app.animation.KeyframeSet
import app.db.impl.FrameworkOpenHelper
import app.lifecycle.ProfileEditFragment
import app.ui2.LayoutMode

import core.SharedService

import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.w9
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.z6_2

import java.nio.charset.StandardCharsets

class ConfigFlagSupplier(val kind: Int) : SharedService, ProfileEditFragment, SupportSQLiteOpenHelper.Factory, KeyframeSet {
    /**
     * Kinds 5 through 8 read Long values, and kind 9 narrows a Long to Int, keeping the low 32
     * bits. Any kind outside 2..9 goes to the else branch, and a mismatched type throws
     * ClassCastException.
     */
    override fun supply(): Any? {
        return when (kind) {
            2 -> {
                e9_2.v.get()
                g9_2.d.a() as Boolean
            }
            3 -> {
                m8_2.v.get()
                o8_2.a.a() as Boolean
            }
            4 -> {
                w9.v.get()
                x9_2.a.a() as Boolean
            }
            5 -> {
                x6_2.v.get()
                z6_2.h.a() as Long
            }
            6 -> {
                x6_2.v.get()
                z6_2.D.a() as Long
            }
            7 -> {
                x6_2.v.get()
                z6_2.M.a() as Long
            }
            8 -> {
                x6_2.v.get()
                z6_2.H.a() as Long
            }
            9 -> {
                c7_2.v.get()
                (e7_2.a.a() as Long).toInt()
            }
            else -> {
                n8_2.v.get()
                p8_2.b.a() as Boolean
            }
        }
    }

    /**
     * A null name passes through, as String? allows. A null context or callback fails its non-null
     * cast with an exception before the helper is built.
     */
    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkOpenHelper(
            config.context as Context,
            config.name as String?,
            config.callback as SupportSQLiteOpenHelper.Callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
    }

    /**
     * With isEmpty() true and isInRange() false for every progress, callers see no keyframes;
     * isCachedFor and getCurrentKeyframe throw IllegalStateException whenever called.
     */
    override fun getEndProgress(): Float = 1.0f

    override fun isCachedFor(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getStartProgress(): Float = 0.0f

    override fun getCurrentKeyframe(): AnimKeyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isInRange(progress: Float): Boolean = false

    override fun isEmpty(): Boolean = true

    companion object {
        /**
         * Preconditions: entries in bytes are sorted in unsigned byte order and are at least one
         * byte long. Each entry, including the last, must end with a newline (10), because the
         * forward scan has no bounds check. Labels from labelIndex onward are compared as if
         * joined by '.' (46). Returns the matching entry decoded as UTF-8, or null when none
         * matches or bytes is empty.
         */
        @JvmStatic
        fun lookupSuffix(
            bytes: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            var start = 0
            var origin = bytes.size
            // Binary search over the newline-separated entries in bytes
            while (start < origin) {
                var mid = (start + origin) / 2
                // Walks back from the midpoint to the previous newline, or to -1 at the array
                // start, so start2 is the first byte of the entry containing mid.
                while (mid > -1 && bytes[mid].toInt() != 10) {
                    mid--
                }
                val start2 = mid + 1
                var mid2 = 1
                while (bytes[start2 + mid2].toInt() != 10) {
                    mid2++
                }
                val lineEnd = start2 + mid2
                val publicSuffixLength = lineEnd - start2
                var currentLabelStart = labelIndex
                var currentLabelIndex = 0
                var labelStart = 0
                var matchedBytes = 0
                var labelMatch = 0
                // Compare the entry with the labels, putting a '.' between labels
                while (true) {
                    val byteIndex: Int
                    if (currentLabelIndex != 0) {
                        byteIndex = 46
                        currentLabelIndex = 0
                    } else {
                        byteIndex = labels[currentLabelStart][labelStart].toInt() and 255
                    }
                    // Bytes are compared unsigned via and 255, so a positive result means the
                    // labels sort after the entry and a negative one means before it.
                    labelMatch = byteIndex - (bytes[start2 + matchedBytes].toInt() and 255)
                    if (labelMatch != 0) {
                        break
                    }
                    matchedBytes++
                    labelStart++
                    if (matchedBytes == publicSuffixLength) {
                        break
                    }
                    if (labels[currentLabelStart].size == labelStart) {
                        if (currentLabelStart == labels.size - 1) {
                            break
                        }
                        currentLabelStart++
                        labelStart = -1
                        currentLabelIndex = 1
                    }
                }
                // For an equal prefix, the two sides are compared by how many bytes each still
                // has. Trace for labels ["co", "uk"] against entry "co.uk": all five bytes match,
                // bytesLeft is 0 and labelBytesLeft is 2 - 2 = 0, so the entry is returned. More
                // label bytes left means the labels sort later, so the search moves above this
                // entry.
                if (labelMatch >= 0) {
                    if (labelMatch > 0) {
                        start = lineEnd + 1
                        continue
                    }
                    val bytesLeft = publicSuffixLength - matchedBytes
                    var labelBytesLeft = labels[currentLabelStart].size - labelStart
                    for (index in currentLabelStart + 1 until labels.size) {
                        labelBytesLeft += labels[index].size
                    }
                    if (labelBytesLeft >= bytesLeft) {
                        if (labelBytesLeft <= bytesLeft) {
                            return String(
                                bytes,
                                start2,
                                publicSuffixLength,
                                StandardCharsets.UTF_8
                            )
                        }
                        start = lineEnd + 1
                        continue
                    }
                }
                // The labels sort before this entry, or are a shorter prefix of it, so the search
                // continues in the lower part ending at the newline before the entry.
                origin = mid
            }
            return null
        }

        @JvmStatic
        fun fromIndex(i: Int): LayoutMode {
            val values = LayoutMode.values()
            // An out-of-range index, e.g. -1 or values.size, gives GRID instead of throwing.
            return if (i < 0 || i >= values.size) LayoutMode.GRID else values[i]
        }
    }
}
