/*
 * Builds a dialog that cannot be cancelled, whose only content is a spinning progress indicator
 * centred in a padded frame. The view tree is built in the constructor, so a caller only creates
 * the dialog and shows it.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.progressindicator.CircularProgressIndicator

/** A dialog that shows a spinning progress indicator while work runs; it cannot be cancelled. */
open class LoadingDialog(context: Context) : AppCompatDialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 24 dp turned into pixels: at density 2.0 this is 48 px on each side.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val frame = FrameLayout(context)
        frame.setPadding(padding, padding, padding, padding)
        val indicator = CircularProgressIndicator(context)
        indicator.isIndeterminate = true
        frame.addView(
            indicator,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
        setContentView(frame)
    }
}
