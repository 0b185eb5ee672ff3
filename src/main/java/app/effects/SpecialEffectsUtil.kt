/*
 * Stateless static helpers of three kinds: readable names for integer state and operation codes,
 * applying a state code to a view and its container, and string or size assembly. The codes named
 * by describeVisibility are the same 1 to 4 that applyVisibility takes, so a logged name matches
 * the branch taken. The string helpers append in a fixed order that often differs from parameter
 * order; concatWithChar, for example, appends prefix, then suffix, then the char.
 */
package app.effects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

object SpecialEffectsUtil {

    /**
     * Codes 1 to 4 name states; anything else, including 0, returns the text "null" rather than a
     * null reference.
     */
    @JvmStatic
    fun describeVisibility(state: Int): String {
        return when (state) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }
    }

    /**
     * Only 1 to 3 are named; 0, 4 and above fall back to the text "null", so any code can be
     * logged without a check.
     */
    @JvmStatic
    fun describeOperationType(type: Int): String {
        return when (type) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }
    }

    // Ordinals: 0 removed, 1 visible, 2 gone, 3 invisible
    @JvmStatic
    fun applyVisibility(i: Int, view: View, container: ViewGroup) {
        // A code outside 1 to 4 matches no branch and leaves the view untouched.
        when (i - 1) { // R8's unboxed enum: the code is ordinal + 1
            0 -> {
                // Removal goes through the view's current parent, not container, so a view
                // attached elsewhere is still detached; a view with no parent is skipped.
                val parent = view.parent as? ViewGroup
                if (parent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Removing view $view from container $parent"
                        )
                    }
                    parent.removeView(view)
                }
            }

            1 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                // A view that already has a parent, even a different group, stays where it is and
                // is only made visible, since addView on a parented view throws.
                val parent = view.parent as? ViewGroup
                if (parent == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Adding view $view to Container $container"
                        )
                    }
                    container.addView(view)
                }
                view.visibility = View.VISIBLE
            }

            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                // GONE and INVISIBLE change visibility only, so the view stays attached and keeps
                // its place in the hierarchy.
                view.visibility = View.GONE
            }

            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to INVISIBLE"
                    )
                }
                view.visibility = View.INVISIBLE
            }
        }
    }

    @JvmStatic
    fun computedSizeSum(value: Int, first: Int, second: Int): Int {
        // Tag size is the varint length of the field number shifted left three bits: field 15
        // gives 120, one byte, and field 16 gives 128, two bytes.
        return CodedOutputStream.computeTagSize(value) + first + second
    }

    @JvmStatic
    fun otherComputedSizeSum(value: Int, first: Int, second: Int, third: Int): Int {
        // Varint length is seven bits per byte: 127 needs one byte and 300 needs two, so value 300
        // with 4, 5 and 6 returns 17.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
    }

    // Fails with a NullPointerException when the next element is null
    @JvmStatic
    fun classCastForNext(iterator: Iterator<*>): ClassCastException {
        // A non-null element is discarded, and the exception is returned rather than thrown,
        // leaving the throw to the caller.
        iterator.next()!!
        return ClassCastException()
    }

    @JvmStatic
    fun concatWithChar(c: Char, prefix: String, suffix: String?): String {
        // Prefix "a", suffix "b" and char '!' give "ab!"; a null suffix appends the text "null".
        return StringBuilder(prefix).append(suffix).append(c).toString()
    }

    @JvmStatic
    fun concatInt(i: Int, prefix: String): String {
        return StringBuilder(prefix).append(i).toString()
    }

    @JvmStatic
    fun concatTwoInts(first: Int, prefix: String, second: Int, middle: String?, suffix: String?): String {
        // Order is prefix, first, middle, second, suffix: prefix "x", 1, "-", 2 and ";" give
        // "x1-2;".
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
    }

    @JvmStatic
    fun concatAround(item: Fragment?, prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(item).append(suffix).toString()
    }

    @JvmStatic
    fun concatObject(o: Any?, prefix: String): String {
        return StringBuilder(prefix).append(o).toString()
    }

    @JvmStatic
    fun concatIntPair(prefix: String, first: Int, second: Int, middle: String?): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun concatIntBetween(prefix: String, i: Int, suffix: String?): String {
        return StringBuilder(prefix).append(i).append(suffix).toString()
    }

    @JvmStatic
    fun concat2(s: String, s1: String?): String {
        return StringBuilder(s).append(s1).toString()
    }

    @JvmStatic
    fun concat3(s: String, s1: String?, s2: String?): String {
        return StringBuilder(s).append(s1).append(s2).toString()
    }

    @JvmStatic
    fun concat4(s: String, s1: String?, s2: String?, s3: String?): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).toString()
    }

    @JvmStatic
    fun finishWithIntAndChar(builder: StringBuilder, i: Int, c: Char): String {
        // The finish helpers append to the caller's builder before reading it, so that builder
        // keeps the added text afterwards.
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithLongAndString(builder: StringBuilder, l: Long, s: String?): String {
        builder.append(l)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithStrings(builder: StringBuilder, s: String?, s1: String?): String {
        builder.append(s)
        builder.append(s1)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithBooleanAndString(builder: StringBuilder, z: Boolean, s: String?): String {
        builder.append(z)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun builderWithLong(l: Long, prefix: String, suffix: String?): StringBuilder {
        // The builder helpers return the builder unfinished so callers can keep appending.
        return StringBuilder(prefix).append(l).append(suffix)
    }

    @JvmStatic
    fun builderEndingWithLong(l: Long, s: String, s1: String?, s2: String?): StringBuilder {
        return StringBuilder(s).append(s1).append(s2).append(l)
    }

    @JvmStatic
    fun builderOf(s: String?, s1: String?): StringBuilder {
        return StringBuilder().append(s).append(s1)
    }

    @JvmStatic
    fun builderOf3(s: String, s1: String?, s2: String?): StringBuilder {
        return StringBuilder(s).append(s1).append(s2)
    }

    @JvmStatic
    fun builderOf5(s: String, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun throwIfNotNull(o: Any?) {
        // Returns normally only for null.
        if (o != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun plainConcat(s: String?, s1: String?): String {
        // Nullable operands become the text "null", so two nulls give "nullnull".
        return s + s1
    }

}
