package chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentChatBinding

/**
 * A chat screen: the message list (newest at position 0, at the bottom) over a text input, with an
 * emoji panel under the input that the emoji button opens and closes in place of the keyboard.
 */
class ChatFragment : Fragment() {

    private var _binding: FragmentChatBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    val binding: FragmentChatBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentChatBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, true)
        binding.btnEmoji.setOnClickListener { toggleEmojiPanel() }
        // Going back to typing closes the panel, so the keyboard takes its place.
        binding.etInput.setOnClickListener { setEmojiPanelShown(false) }
    }

    /** Opens the emoji panel (hiding the keyboard) or closes it (showing the keyboard again). */
    fun toggleEmojiPanel() {
        setEmojiPanelShown(binding.emojiPanel.visibility != View.VISIBLE)
    }

    private fun setEmojiPanelShown(shown: Boolean) {
        val input = binding.etInput
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (shown) {
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            binding.emojiPanel.visibility = View.VISIBLE
            binding.recyclerView.scrollToPosition(0)
        } else if (binding.emojiPanel.visibility == View.VISIBLE) {
            binding.emojiPanel.visibility = View.GONE
            input.requestFocus()
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
