package ceui.pixiv.ui.debug

import androidx.annotation.StringRes

/** A dialog that the network test screen shows: its title and its text. */
data class DialogRequest(@StringRes val titleRes: Int, val message: String)
