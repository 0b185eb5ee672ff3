package ceui.pixiv.db

import ceui.pixiv.events.EventReporter
import com.google.gson.JsonElement

/** Reports a viewed work to the app's own server, through the event reporter's queue. */
object HistoryReportQueue {

    /** Queues a "history" event for the work [id] of [targetType], with the work as JSON. */
    @JvmStatic
    fun enqueue(targetType: String, id: Long, work: JsonElement) {
        EventReporter.enqueue(
            EventReporter.Event(id, "history", targetType, EventReporter.buildPayload(work, targetType, id))
        )
    }
}
