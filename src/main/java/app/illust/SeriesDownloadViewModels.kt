package app.illust

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the series list is selecting novels for download, and which novels are selected. */
class SeriesSelectionViewModel : ViewModel() {
    val selectionMode = MutableLiveData(false)
    val selectedIds = MutableLiveData<Set<Long>>(emptySet())

    /** Starts or ends selecting; ending it clears the selection. */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode.value = enabled
        if (!enabled) selectedIds.value = emptySet()
    }

    /** Selects all of [ids], or, when all of them are selected already, none. */
    fun toggleSelectAll(ids: List<Long>) {
        val current = selectedIds.value.orEmpty()
        selectedIds.value = if (ids.isNotEmpty() && current.containsAll(ids)) emptySet() else ids.toSet()
    }

    /** Selects the novel [id], or deselects it when it is selected. */
    fun toggle(id: Long) {
        val current = selectedIds.value.orEmpty()
        selectedIds.value = if (id in current) current - id else current + id
    }
}

/** Which download the format dialog was opened for. */
enum class SeriesDownloadAction {
    /** The selected novels, one file each. */
    SELECTED,

    /** All novels of the series, one file each. */
    ALL,

    /** All novels of the series merged into one file. */
    MERGE,
}

/** The download waiting for its format to be chosen; kept by the activity so it outlives the dialog. */
class DownloadActionViewModel : ViewModel() {
    var pendingAction: SeriesDownloadAction? = null
}
