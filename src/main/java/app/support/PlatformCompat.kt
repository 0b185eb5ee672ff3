/*
 * Wrappers over Android platform APIs for accessibility, velocity tracking, fling limits and text
 * views, plus two bitmap helpers. sanitizeConfig turns a possibly null or hardware bitmap config
 * into a definite one. describeBitmap builds a short text label with the bitmap's size and config,
 * and from O on its color space name.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Rect
import android.os.Build
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

object PlatformCompat {
    /**
     * Returns the shared platform constant rather than creating a new action.
     */
    fun getActionScrollInDirection(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun getAxisVelocity(tracker: VelocityTracker, axis: Int): Float {
        return tracker.getAxisVelocity(axis)
    }

    /**
     * Writes the node's window bounds into outBounds in place; nothing is returned.
     */
    fun getBoundsInWindow(node: AccessibilityNodeInfo, outBounds: Rect) {
        node.getBoundsInWindow(outBounds)
    }

    fun getContainerTitle(node: AccessibilityNodeInfo): CharSequence? {
        return node.getContainerTitle()
    }

    /**
     * Forwards all three int arguments unchanged to the platform overload; the minimum counterpart
     * below does the same.
     */
    fun getScaledMaximumFlingVelocity(
        configuration: ViewConfiguration,
        velocityDimension: Int,
        sizeDimension1: Int,
        sizeDimension2: Int
    ): Int {
        return configuration.getScaledMaximumFlingVelocity(velocityDimension, sizeDimension1, sizeDimension2)
    }

    fun getScaledMinimumFlingVelocity(
        configuration: ViewConfiguration,
        velocityDimension: Int,
        sizeDimension1: Int,
        sizeDimension2: Int
    ): Int {
        return configuration.getScaledMinimumFlingVelocity(velocityDimension, sizeDimension1, sizeDimension2)
    }

    fun isAccessibilityDataSensitive(node: AccessibilityNodeInfo): Boolean {
        return node.isAccessibilityDataSensitive()
    }

    // A missing config, and from Android O on the excluded one, fall back to ARGB_8888.
    fun sanitizeConfig(config: Bitmap.Config?): Bitmap.Config {
        // && binds tighter than ||, so the SDK check guards only the HARDWARE test. Example:
        // RGB_565 is returned unchanged on any release.
        if (config == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
            return Bitmap.Config.ARGB_8888
        }
        return config
    }

    /**
     * unit is a TypedValue complex unit such as COMPLEX_UNIT_SP, applied to lineHeight before it
     * is set.
     */
    fun setLineHeight(view: TextView, unit: Int, lineHeight: Float) {
        view.setLineHeight(unit, lineHeight)
    }

    /**
     * On O and later the color space is compared against the named spaces in order, each one
     * fetched with ColorSpace.get. The first equal one gives the label. BT2020_HLG and BT2020_PQ
     * are tried only on API 34 and later, and any other space uses getName. A null color space
     * prints as "null".
     */
    fun describeBitmap(bitmap: Bitmap): String {
        // Output looks like "Bitmap@1f(100x50,ARGB_8888,SRGB)", with the hash code in hex. Before
        // O the color space part is left out because getColorSpace needs O.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            "Bitmap@${bitmap.hashCode().toString(16)}(${bitmap.getWidth()}x${bitmap.getHeight()}," +
                "${bitmap.getConfig()},${
                    bitmap.getColorSpace()?.let { cs -> 
                        when {
                            cs.equals(ColorSpace.get(ColorSpace.Named.SRGB)) -> "SRGB"
                            cs.equals(ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)) -> "LINEAR_SRGB"
                            cs.equals(ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)) -> "EXTENDED_SRGB"
                            cs.equals(ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)) -> "LINEAR_EXTENDED_SRGB"
                            cs.equals(ColorSpace.get(ColorSpace.Named.BT709)) -> "BT709"
                            cs.equals(ColorSpace.get(ColorSpace.Named.BT2020)) -> "BT2020"
                            cs.equals(ColorSpace.get(ColorSpace.Named.DCI_P3)) -> "DCI_P3"
                            cs.equals(ColorSpace.get(ColorSpace.Named.DISPLAY_P3)) -> "DISPLAY_P3"
                            cs.equals(ColorSpace.get(ColorSpace.Named.NTSC_1953)) -> "NTSC_1953"
                            cs.equals(ColorSpace.get(ColorSpace.Named.SMPTE_C)) -> "SMPTE_C"
                            cs.equals(ColorSpace.get(ColorSpace.Named.ADOBE_RGB)) -> "ADOBE_RGB"
                            cs.equals(ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)) -> "PRO_PHOTO_RGB"
                            cs.equals(ColorSpace.get(ColorSpace.Named.ACES)) -> "ACES"
                            cs.equals(ColorSpace.get(ColorSpace.Named.ACESCG)) -> "ACESCG"
                            cs.equals(ColorSpace.get(ColorSpace.Named.CIE_XYZ)) -> "CIE_XYZ"
                            cs.equals(ColorSpace.get(ColorSpace.Named.CIE_LAB)) -> "CIE_LAB"
                            Build.VERSION.SDK_INT >= 34 && cs.equals(ColorSpace.get(ColorSpace.Named.BT2020_HLG)) -> "BT2020_HLG"
                            Build.VERSION.SDK_INT >= 34 && cs.equals(ColorSpace.get(ColorSpace.Named.BT2020_PQ)) -> "BT2020_PQ"
                            else -> cs.getName()
                        }
                    }
                })"
        } else {
            "Bitmap@${bitmap.hashCode().toString(16)}(${bitmap.getWidth()}x${bitmap.getHeight()}," +
                "${bitmap.getConfig()})"
        }
    }
}
