package events

import java.io.Serializable

/** What a download broadcast carries: its type, the item's index in the task list and the item. */
class DownloadEvent : Serializable {
    private var type = 0
    private var index = 0
    @Transient
    private var data: Any? = null

    fun setType(type: Int) { this.type = type }
    fun getType(): Int = type
    fun setIndex(index: Int) { this.index = index }
    fun getIndex(): Int = index
    fun setData(data: Any?) { this.data = data }
    fun getData(): Any? = data
}
