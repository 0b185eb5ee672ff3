/*
 * Groups static byte, model-picker and thread helpers with an instance type whose `kind` picks
 * what `flagValue` and `create` return. The companion decodes hex or UTF-8 text into `ByteString`
 * values, copies byte arrays, and checks for the main thread. It also looks up the model name
 * saved in `Shaft.sSettings` and either passes that model straight to a listener or shows a picker
 * dialog. An instance also reads a package's signatures, syncs a card background with its
 * `CardView` and sets the shadow padding, supplies new lists and dismisses dialogs.
 */
package app.settings

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Looper
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import app.bytes.ByteChecks
import app.bytes.ByteString
import app.bytes.internal.HexDigits
import app.callbacks.ModelChecker
import app.callbacks.ModelPickerDialog
import app.callbacks.ModelSelectionCallback
import app.callbacks.TestStep
import app.card.CardViewHelper
import app.card.RoundedBackground
import app.dialog.DialogHandle
import app.dialog.DismissAction
import app.factory.Supplier
import app.holder.UpscaleHolder
import app.lifecycle.FlagSource
import app.listener.ActionListener
import app.pool.Creator
import app.resource.GenderSelectListener
import ceui.lisa.activities.Shaft
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z6_2
import kotlin.math.ceil

/**
 * `kind` is fixed at construction and only `flagValue` and `create` read it; the other members
 * behave the same for every kind.
 */
class AppHelper(@JvmField val kind: Int) : FlagSource, DismissAction, Creator, Supplier {

    companion object {
        /**
         * Decodes a hexadecimal [String] to a [ByteString].
         *
         * @param s A hexadecimal encoded String
         */
        @JvmStatic
        fun hexToBytes(s: String): ByteString {
            // Each byte needs two hex characters, so an odd length is rejected with
            // IllegalArgumentException before any decoding; an empty string yields an empty
            // ByteString.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                // The even-index character gives the high nibble: for "a3", 'a' decodes to 10,
                // shifted left 4 gives 160, plus 3 gives 163, which toByte stores as -93.
                val d1 = HexDigits.decode(s[i * 2]) shl 4
                val d2 = HexDigits.decode(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        /**
         * Encodes the string as UTF-8 and returns the encoded bytes.
         */
        @JvmStatic
        fun toByteString(w: String): ByteString {
            val result = ByteString(w.toByteArray())
            // The source string is stored in `utf8` next to its encoded bytes.
            result.utf8 = w
            return result
        }

        @JvmStatic
        fun findSavedModel(): TestStep? {
            val name: String? = Shaft.sSettings.selectedModelName()
            // A null or empty saved name means nothing was chosen, so null is returned at once.
            if (name.isNullOrEmpty()) return null
            // The name must equal a constant's name exactly, case included; a name matching no
            // constant also ends in null.
            for (m in TestStep.values()) {
                if (m.name == name) return m
            }
            return null
        }

        /**
         * Copies the given array and returns a [ByteString] that contains the copy as its internal byte array buffer.
         */
        @JvmStatic
        fun wrapBytes(bs: ByteArray): ByteString {
            val length = bs.size
            // Offset 0 with a count equal to the array's own size always passes; copyOfRange makes
            // a copy, so later writes to `bs` do not change the result.
            ByteChecks.checkOffsetAndCount(bs.size.toLong(), 0, length.toLong())
            return ByteString(bs.copyOfRange(0, length))
        }

        @JvmStatic
        fun showModelPicker(fm: FragmentManager, listener: ActionListener<TestStep>) {
            val saved = findSavedModel()
            // A saved model skips the dialog when it is builtIn or ModelChecker reports it
            // installed; with no saved model, or one that fails both tests, the picker is shown.
            if (saved != null) {
                if (saved.builtIn) {
                    listener.accept(saved)
                    return
                }
                if (ModelChecker.isInstalled(Shaft.sContext, saved)) {
                    listener.accept(saved)
                    return
                }
            }

            // If a fragment with this tag is already attached, nothing is shown and the listener
            // is not called here, so repeated calls cannot stack pickers.
            if (fm.findFragmentByTag("RembgModelPickerDialog") != null) return
            val dialog = ModelPickerDialog()
            // The listener is reached only through `onModelPicked`, not called directly on this
            // path.
            dialog.onModelPicked = ModelSelectionCallback(2, listener)
            dialog.show(fm, "RembgModelPickerDialog")
        }

        /**
         * 当前线程是否是主线程
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a Looper gets null from myLooper, which never equals the main
            // Looper, so the result is false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }

    /**
     * Each branch calls get() on a `v` field and drops the result, then casts what a() returns; a
     * runtime type that differs from the cast throws ClassCastException. Kinds without a branch,
     * such as 0 or 10, take the else branch.
     */
    override fun flagValue(): Any? {
        return when (kind) {
            3 -> {
                k9_2.v.get()
                m9_2.a.a() as Boolean
            }
            4 -> {
                g8_2.v.get()
                i8_2.a.a() as Boolean
            }
            5 -> {
                x6_2.v.get()
                z6_2.N.a() as Long
            }
            6 -> {
                // toInt keeps only the low 32 bits of the Long, so values outside Int range wrap.
                x6_2.v.get()
                (z6_2.a0.a() as Long).toInt()
            }
            7 -> {
                y8_2.v.get()
                a9_2.c.a() as Double
            }
            8 -> {
                x6_2.v.get()
                z6_2.i.a() as Long
            }
            9 -> {
                v7_2.v.get()
                x7_2.a.a() as Boolean
            }
            else -> {
                l9_2.v.get()
                n9_2.c.a() as Boolean
            }
        }
    }

    override fun create(): Any? {
        return when (kind) {
            // Only kind 14 yields a list; every other kind gets a new GenderSelectListener.
            14 -> ArrayList<Any?>()
            else -> GenderSelectListener()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, s: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when no package named `s` is installed, and
        // the returned signatures array may be null.
        return manager.getPackageInfo(s, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Applies the elevation to the card's background and updates the shadow padding.
     *
     * @param holder The holder of the card and its background
     * @param newElevationDp The new elevation
     */
    fun updateCardElevation(holder: UpscaleHolder, newElevationDp: Float) {
        // Both casts throw ClassCastException if the holder carries other types.
        val bg = holder.background as RoundedBackground
        val cardView = holder.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is changed only when the elevation or either CardView flag differs, so
        // repeated calls with the same values skip the bounds update and the redraw.
        if (newElevationDp != bg.elevation || bg.useCompatPadding != useCompatPadding || bg.preventCornerOverlap != preventCornerOverlap) {
            bg.elevation = newElevationDp
            bg.useCompatPadding = useCompatPadding
            bg.preventCornerOverlap = preventCornerOverlap
            // Bounds are recomputed before invalidateSelf requests a redraw, so the redraw uses
            // the new values.
            bg.updateBounds(null)
            bg.invalidateSelf()
        }
        // Without compat padding, the padding is cleared to zero on all sides and no sizes are
        // computed.
        if (!cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }

        // The padding is computed from the background just synced, so it uses the new elevation.
        val current = holder.background as RoundedBackground
        val elevation = current.elevation
        val radius = current.cornerRadius
        // ceil rounds fractional sizes up to whole pixels, so 3.2 becomes 4 and the padding never
        // falls below the computed value.
        val hPadding = ceil(
            CardViewHelper.horizontalPadding(elevation, radius, cardView.preventCornerOverlap)
        ).toInt()
        val vPadding = ceil(
            CardViewHelper.verticalPadding(elevation, radius, cardView.preventCornerOverlap)
        ).toInt()
        // The horizontal value goes to the left and right, and the vertical value to the top and
        // bottom.
        holder.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Each call returns a new empty list, whatever the kind.
     */
    override fun supply(): Any? {
        return ArrayList<Any?>()
    }

    override fun dismiss(handle: DialogHandle) {
        handle.dismiss()
    }
}
