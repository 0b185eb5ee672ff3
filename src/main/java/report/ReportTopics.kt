package report

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.network.base.FeedItem

/** The report topics screen for one reported object; a picked topic opens the report form. */
class ReportTopicsFragment : Fragment() {
    val objectId = MutableLiveData<Long?>(null)
    val objectType = MutableLiveData<Int?>(null)
    val reportLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
}

/** A report topic as the server lists it. */
class ReportTopic(private val id: Long, private val name: String?) {
    fun topicId(): Long = id
    fun title(): String? = name
}

/** One topic row. */
class ReportTopicItem(val topic: ReportTopic) : FeedItem {
    override fun key(): Any = topic.topicId()
}
