/*
 * Exposes ToolbarBinding2.bind as a one-argument callable through the shared BINDER instance. Code
 * that expects a View-to-binding function can then bind an existing toolbar view instead of
 * inflating one.
 */
package app.cell2

import android.view.View
import app.databinding.ToolbarBinding2
import kotlin.jvm.internal.FunctionReferenceImpl

class ToolbarFeedBinding(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    override fun invoke(v: View): ToolbarBinding2 {
        return ToolbarBinding2.bind(v)
    }

    companion object {
        @JvmField
        val BINDER = ToolbarFeedBinding(
            1,
            ToolbarBinding2::class.java,
            "bind",
            "bind(Landroid/view/View;)Lapp/databinding/ToolbarBinding2;",
            0
        )
    }
}
