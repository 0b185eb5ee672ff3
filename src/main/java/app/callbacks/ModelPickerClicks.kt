/*
 * Handles clicks in the model picker dialog. Kind 0 reports REAL_ESRGAN and kind 1 reports
 * REAL_CUGAN through the owner's optional onModelPicked callback, any other kind only closes the
 * dialog, and every branch dismisses it.
 */
package app.callbacks

import android.widget.LinearLayout
import android.widget.TextView

class ModelPickerClicks(
    val owner: ModelPickerDialog,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(view: Any?): Any? {
        when (kind) {
            0 -> {
                (view as LinearLayout)
                owner.onModelPicked?.invoke(ModelType.REAL_ESRGAN)
                owner.dismiss()
            }
            1 -> {
                (view as LinearLayout)
                owner.onModelPicked?.invoke(ModelType.REAL_CUGAN)
                owner.dismiss()
            }
            else -> {
                (view as TextView)
                owner.dismiss()
            }
        }
        return Unit
    }

}
