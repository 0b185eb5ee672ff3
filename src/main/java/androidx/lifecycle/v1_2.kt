package androidx.lifecycle

import android.view.View
import ceui.pixiv.pshaft.R

/**
 * Two view functions chosen by v. The as? casts return null for a non-View parent or a tag of
 * another type.
 */
class v1_2(arity: Int, @JvmField val v: Int): kotlin.jvm.internal.Lambda<Any?>(arity), (View) -> Any? {
    companion object {
        // Steps from a view to its parent view
        @JvmField val w = v1_2(1, 0)
        // Reads the lifecycle owner stored on a view
        @JvmField val x = v1_2(1, 1)
    }

    override fun invoke(view: View): Any? {
        when (v) {
            0 -> {
                return view.parent as? View
            }
            else -> {
                return view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
        }
    }
}
