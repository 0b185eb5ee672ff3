package app.solo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.actions.PageState
import app.content.SoloEntity
import java.util.UUID

/**
 * A page that shows one item on its own: the item that the page's broadcasts send ([play]). The
 * page's batch is "page_uuid" of the arguments (a new one when it has none).
 */
class SoloFragment : Fragment() {

    val pageState: MutableLiveData<PageState> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData(PageState(arguments?.getString("page_uuid") ?: UUID.randomUUID().toString()))
    }

    /** The item shown and its id; null until one is played. */
    val playing = MutableLiveData<Pair<SoloEntity, Long>?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        return text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playing.observe(viewLifecycleOwner) { item ->
            (view as TextView).text = item?.let { (entity, id) -> entity.title ?: id.toString() } ?: ""
        }
    }

    /** Shows [entity], the item [id]. */
    fun play(entity: SoloEntity, id: Long) {
        playing.value = entity to id
    }
}
