package composer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.ui.comments.CommentComposerView

/**
 * Switches a comment composer ([composerView], in [mode]) between the keyboard and its emoji
 * panel over [contentView] and its [recyclerView]; it tells [stateChanges] of each change below the
 * input, [openStates] when the composer opens and [dismissStates] when it is put away.
 */
class ComposerPanelController(
    val composerView: CommentComposerView,
    val contentView: View,
    val recyclerView: RecyclerView,
    val mode: ComposerMode,
    val stateChanges: ki.l_2,
    val openStates: ki.l_2,
    val dismissStates: ki.l_2,
)
