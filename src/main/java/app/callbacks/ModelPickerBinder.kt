/*
 * Turns an inflated model-picker dialog view into a DialogModelPickerBinding by finding each
 * required child by id. If a child cannot be found, it throws NullPointerException with that id's
 * resource name. The class is a function reference of arity 1, so its shared BINDER instance can
 * be passed anywhere a one-argument function from View to binding is expected.
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import ceui.lisa.databinding.DialogModelPickerBinding
import ceui.pixiv.pshaft.R

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments go straight to FunctionReferenceImpl, which uses them to describe the
 * referenced function: arity, owner class, name, JVM signature and flags.
 */
class ModelPickerBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The lookups run in a fixed order, and id is set just before each one, so a failure reports
     * the first view that is absent. For example, if card_cugan and hero_icon are both absent, the
     * message names card_cugan.
     */
    override fun invoke(p0: Any?): Any? {
        val rootView_ = p0 as View
        // Id of the view being looked up, reported when it is missing.
        var id = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById<TextView>(rootView_, R.id.btn_cancel)
        if (btnCancel != null) {
            id = R.id.card_cugan
            val cardCugan = ViewBindings.findChildViewById<LinearLayout>(rootView_, R.id.card_cugan)
            if (cardCugan != null) {
                id = R.id.card_esrgan
                val cardEsrgan = ViewBindings.findChildViewById<LinearLayout>(rootView_, R.id.card_esrgan)
                if (cardEsrgan != null) {
                    id = R.id.dialog_title
                    // dialog_title must exist, but it is only checked and is not stored in the
                    // binding.
                    if (ViewBindings.findChildViewById<TextView>(rootView_, R.id.dialog_title) != null) {
                        id = R.id.hero_icon
                        val heroIcon = ViewBindings.findChildViewById<ImageView>(rootView_, R.id.hero_icon)
                        if (heroIcon != null) {
                            // The root itself must be a FrameLayout, or the cast throws
                            // ClassCastException.
                            return DialogModelPickerBinding(
                                rootView_ as FrameLayout,
                                btnCancel,
                                cardCugan,
                                cardEsrgan,
                                heroIcon,
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        val resourceName = rootView_.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        val BINDER = ModelPickerBinder(
            1,
            DialogModelPickerBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lceui/lisa/databinding/DialogModelPickerBinding;",
            0,
        )
    }
}
