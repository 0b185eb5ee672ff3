package app.image.decode

import android.os.Build

/**
 * Both properties are var. Changing one after the config is used as a hash key changes its hash
 * and breaks lookups.
 */
data class DecodeConfig (
    var sampleSize: Int? = null,
    var preferQualityOverSpeed: Boolean? = null
) {
    // The unset color type and color space slots count as zero in the hash.
    override fun hashCode(): Int =
        (sampleSize?.hashCode() ?: 0) * 29791 + (preferQualityOverSpeed?.hashCode() ?: 0)

    // Color type and color space are never set, so they always print as null.
    override fun toString(): String {
        // ColorSpace exists only from API 26, so older versions leave that slot out of the text.
        if (Build.VERSION.SDK_INT >= 26) {
            return "DecodeConfig(sampleSize=$sampleSize, colorType=null, colorSpace=null, preferQualityOverSpeed=$preferQualityOverSpeed)"
        }
        return "DecodeConfig(sampleSize=$sampleSize, colorType=null, preferQualityOverSpeed=$preferQualityOverSpeed)"
    }
}
