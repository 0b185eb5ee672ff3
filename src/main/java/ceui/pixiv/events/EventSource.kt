package ceui.pixiv.events

/** An event report to hand over: [dispatch] queues it with [EventReporter] ([app.task2.TaskRunnable] kind 17). */
class EventSource(private val event: EventReporter.Event) {
    fun dispatch() {
        EventReporter.enqueue(event)
    }
}
