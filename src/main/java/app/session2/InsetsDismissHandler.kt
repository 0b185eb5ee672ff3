/*
 * One class serves several listener interfaces, and the constructor's variant picks the behaviour
 * of each method. In j, variants 8, 21 and 22 copy a window inset into the view's padding, and any
 * other variant sets a bottom margin. In f, variants 0 and 1 and all others each call a different
 * FirebaseSessionsRegistrar method. The dialog callback always dismisses the dialog. The companion
 * holds static one-line forwards to platform builder setters and Insets fields.
 */
package app.session2

import android.graphics.Insets
import android.net.http.DnsOptions
import android.net.http.QuicOptions
import android.view.View
import android.view.ViewGroup
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import androidx.core.view.WindowInsetsCompat
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import app.ui.view.s_2
import java.time.Duration
import util.ViewUtils

class InsetsDismissHandler(val variant: Int) :
    bf.e_2, DialogItemListener,
    s_2, me.z_2,
    ceui.lisa.adapters.AdapterListener {
    // Inset type mask requested for each variant.
    private fun insets(windowInsets: WindowInsetsCompat) =
        windowInsets.getInsets(
            when (variant) {
                8 -> 519
                21 -> 1
                22 -> 2
                else -> 2
            },
        )

    override fun j(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Only one padding edge is replaced in each padded branch, and the other three edges keep
        // their current values.
        when (variant) {
            22 -> {
                val typeInsets = insets(windowInsets)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, typeInsets.bottom)
            }
            8 -> {
                val typeInsets = insets(windowInsets)
                view.setPadding(view.paddingLeft, typeInsets.top, view.paddingRight, view.paddingBottom)
            }
            21 -> {
                val typeInsets = insets(windowInsets)
                view.setPadding(view.paddingLeft, typeInsets.top, view.paddingRight, view.paddingBottom)
            }
            else -> {
                // This throws ClassCastException unless the view's layout params are
                // MarginLayoutParams. Example: if ViewUtils.dp(24) gives 63 and the bottom inset
                // is 48, bottomMargin becomes 111.
                val margin = view.layoutParams as ViewGroup.MarginLayoutParams
                val bottom = (ViewUtils.dp(24) + insets(windowInsets).bottom)
                // Layout params are reassigned only when the margin actually changes, so repeated
                // calls with the same insets do not re-apply them.
                if (margin.bottomMargin != bottom) {
                    margin.bottomMargin = bottom
                    view.layoutParams = margin
                }
            }
        }
        // The received insets are returned as they are, whichever branch ran.
        return windowInsets
    }

    override fun a(
        index: Int,
        value: x7.z_2,
    ) = Unit

    override fun onSelected(dialog: DialogHandle) = dialog.dismiss()

    /**
     * This variant numbering is separate from the one j uses. For example, variant 8 falls to the
     * else branch here and calls FirebaseSessionsRegistrar.b.
     */
    override fun f(owner: androidx.lifecycle.c_2): Any {
        return when (variant) {
            0 -> FirebaseSessionsRegistrar.c(owner)
            1 -> FirebaseSessionsRegistrar.a(owner)
            else -> FirebaseSessionsRegistrar.b(owner)
        }
    }

    /**
     * Each helper passes its argument straight to one platform builder setter or Insets field. The
     * builder helpers return that builder, so calls can be chained.
     */
    companion object {
        @JvmStatic
        fun withFreshLookupTimeout(
            builder: DnsOptions.StaleDnsOptions.Builder,
            duration: Duration,
        ): DnsOptions.StaleDnsOptions.Builder = builder.setFreshLookupTimeout(duration)

        @JvmStatic
        fun withMaxExpiredDelay(
            builder: DnsOptions.StaleDnsOptions.Builder,
            duration: Duration,
        ): DnsOptions.StaleDnsOptions.Builder = builder.setMaxExpiredDelay(duration)

        @JvmStatic
        fun withPersistHostCachePeriod(
            builder: DnsOptions.Builder,
            duration: Duration,
        ): DnsOptions.Builder = builder.setPersistHostCachePeriod(duration)

        @JvmStatic
        fun withIdleConnectionTimeout(
            builder: QuicOptions.Builder,
            duration: Duration,
        ): QuicOptions.Builder = builder.setIdleConnectionTimeout(duration)

        @JvmStatic
        fun topInset(insets: Insets): Int = insets.top

        @JvmStatic
        fun bottomInset(insets: Insets): Int = insets.bottom

        @JvmStatic
        fun leftInset(insets: Insets): Int = insets.left

        @JvmStatic
        fun rightInset(insets: Insets): Int = insets.right
    }
}
