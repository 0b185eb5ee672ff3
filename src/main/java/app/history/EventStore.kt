package app.history

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * Typed events (a work or user opened, a word searched), newest first, at most [limit] of them,
 * kept as a JSON array in [file]. An event equal to one already kept moves to the front.
 */
class EventStore(private val file: File, private val limit: Int) {

    private var events: MutableList<HistoryEvent>? = null

    /** The events, newest first. */
    @Synchronized
    fun events(): List<HistoryEvent> = ArrayList(loaded())

    /** Puts an event at the front and saves the store. */
    @Synchronized
    fun record(type: String, payload: JsonElement) {
        val list = loaded()
        list.removeAll { it.type() == type && it.payload() == payload }
        list.add(0, HistoryEvent(type, payload, System.currentTimeMillis()))
        while (list.size > limit) {
            list.removeAt(list.size - 1)
        }
        save(list)
    }

    private fun loaded(): MutableList<HistoryEvent> {
        events?.let { return it }
        val list = ArrayList<HistoryEvent>()
        if (file.isFile) {
            try {
                for (element in JsonParser.parseString(file.readText()).asJsonArray) {
                    val json = element.asJsonObject
                    list.add(
                        HistoryEvent(
                            json.get("type").asString,
                            json.get("payload"),
                            json.get("time").asLong,
                        )
                    )
                }
            } catch (e: RuntimeException) {
                // A damaged file starts the history afresh.
                list.clear()
            }
        }
        events = list
        return list
    }

    private fun save(list: List<HistoryEvent>) {
        val array = JsonArray()
        for (event in list) {
            val json = JsonObject()
            json.addProperty("type", event.type())
            json.add("payload", event.payload())
            json.addProperty("time", event.time)
            array.add(json)
        }
        file.parentFile?.mkdirs()
        val temp = File(file.path + ".tmp")
        temp.writeText(array.toString())
        temp.renameTo(file)
    }
}
