/*
 * Wraps the cell_fanbox_body_image inflation in a callable reference object. The shared INFLATER
 * instance acts as a three-argument inflate function, and the root view is wrapped in an
 * ImagePairBinding whose two fields both point at that root.
 */
package app.cell2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import ceui.pixiv.pshaft.R
import app.databinding.ImagePairBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class BodyImageInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
        companion object {
            @JvmField
            val INFLATER = BodyImageInflater(
                3,
                ImagePairBinding::class.java,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lceui/lisa/databinding/CellFanboxBodyImageBinding;",
                0
            )
        }

        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): ImagePairBinding {
            // The layout is inflated with attachToRoot false, so the parent only supplies layout
            // params; p3 decides attaching, and p3 true with a null parent throws.
            val binding = p1.
            inflate(
                R.layout.cell_fanbox_body_image,
                p2,
                false
            )
            if (p3) {
                p2!!.addView(binding)
            }
            if (binding == null) {
                throw NullPointerException("rootView")
            }
            // This cast assumes the layout's root is an ImageView; any other root throws
            // ClassCastException.
            return with(binding as ImageView) {
                ImagePairBinding(
                    this,
                    this
                )
            }
        }
    }
