package app.ui

import android.view.View
import android.widget.ImageView
import app.databinding.IllustActionBarBinding
import ceui.lisa.view.SeamlessCircularProgressIndicator

// ShaftViewHelper's names for the views of the artwork screen's fab bar (IllustActionBarBinding
// kind 6, the only kind that bind makes).

/** The comment button. */
val IllustActionBarBinding.secondView: ImageView get() = fabComment as ImageView
/** The divider before the comment button. */
val IllustActionBarBinding.thirdView: View get() = fabCommentDivider
/** The divider after the download button. */
val IllustActionBarBinding.fourthView: View get() = fabDivider
/** The download button's icon. */
val IllustActionBarBinding.fifthView: ImageView get() = fabDownload as ImageView
/** The download button's progress ring. */
val IllustActionBarBinding.seventhView: SeamlessCircularProgressIndicator
    get() = fabDownloadProgress as SeamlessCircularProgressIndicator
