package app.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The themed dialog's root container: title, content and actions stacked in one column. */
class HitSpan(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
