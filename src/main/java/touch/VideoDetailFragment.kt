package touch

import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.Channel

/** The video page; [bridge] carries touch events to its player. */
class VideoDetailFragment : Fragment() {
    val bridge = Channel<String>(Channel.CONFLATED)
}
