package composer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.panel.PanelState
import ceui.pixiv.ui.comments.CommentComposerView
import ceui.pixiv.ui.comments.SentComment
import theme.ArtworkPalette

/**
 * Drives a screen's [composerView]: keeps its draft in [viewModel], tells the screen which panel
 * is open below the input ([onPanelState] when the emoji panel opens or closes, [onImeState] when
 * the keyboard does) and when the composer opens ([onOpened], with the view). [list] is padded so
 * its last rows stay above the open composer. [onSent] hears each comment that was sent.
 */
class CommentComposer(
    val fragment: Fragment,
    val composerView: CommentComposerView,
    val viewModel: ComposerViewModel,
    val root: LinearLayout,
    val list: RecyclerView,
    val palette: ArtworkPalette,
    val mode: ComposerMode,
    val onSent: (SentComment) -> Unit,
    val onPanelState: (PanelState) -> Unit,
    val onOpened: (Any?) -> Any?,
    val onImeState: (PanelState) -> Unit,
) {
    private var state = PanelState.NONE
    private var wasOpen = composerView.visibility == View.VISIBLE

    init {
        if (mode == ComposerMode.ON_DEMAND_OVERLAY) {
            composerView.visibility = View.GONE
            composerView.collapsedBar.visibility = View.VISIBLE
        }
        composerView.collapsedBar.setTextColor(palette.accentColor)
        composerView.commentInput.setText(viewModel.draft)
        composerView.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.draft = s?.toString().orEmpty()
            }
        })
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val ime = insets.isVisible(WindowInsetsCompat.Type.ime())
            update(if (ime) PanelState.KEYBOARD else currentPanel(), onImeState)
            insets
        }
        composerView.emojiPanel.viewTreeObserver.addOnGlobalLayoutListener {
            if (state != PanelState.KEYBOARD) update(currentPanel(), onPanelState)
        }
        root.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val covered = if (composerView.visibility == View.VISIBLE) bottom - top else 0
            if (list.paddingBottom != covered) list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, covered)
        }
    }

    private fun currentPanel(): PanelState =
        if (composerView.emojiPanel.visibility == View.VISIBLE) PanelState.EMOJI else PanelState.NONE

    private fun update(next: PanelState, listener: (PanelState) -> Unit) {
        val open = composerView.visibility == View.VISIBLE
        if (open && !wasOpen) onOpened(composerView)
        wasOpen = open
        if (next == state) return
        state = next
        listener(next)
    }
}
