package flex

import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout

/** The layout params of a child of a [FlexboxLayout] that wraps its content. */
class FlexItemParams : FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
