package banner2

import androidx.annotation.DrawableRes

/** The icon shown beside a banner's content: a drawable resource. */
data class ActionOutbox(@DrawableRes val resId: Int)
