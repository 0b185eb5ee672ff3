package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The rows of one list and their loading: [refresh] asks the [source] for the rows, actions
 * ([dispatch]) rewrite the rows of one class in place. Lives as long as the screen's
 * ViewModelStore.
 */
class ListingController : ViewModel() {

    /** Rewrites one row; returns the row to keep (the same row when nothing changes). */
    fun interface RowAction {
        fun apply(row: Any): Any
    }

    private val rowsData = MutableLiveData<List<Any>>(emptyList())
    private val loadingData = MutableLiveData(false)
    private val errorData = MutableLiveData<Throwable?>(null)
    private var job: Job? = null

    /** Loads every row of the list. */
    var source: (suspend () -> List<Any>)? = null

    val rows: LiveData<List<Any>> get() = rowsData
    val loading: LiveData<Boolean> get() = loadingData
    val lastError: LiveData<Throwable?> get() = errorData

    /** Loads the rows again; a running load is replaced. */
    fun refresh() {
        val current = source ?: return
        job?.cancel()
        loadingData.value = true
        job = viewModelScope.launch {
            try {
                rowsData.value = current()
                errorData.value = null
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorData.value = e
            } finally {
                loadingData.value = false
            }
        }
    }

    /** Runs [action] on every row of [itemClass]; the list is replaced only when a row changed. */
    fun dispatch(itemClass: Class<*>, action: RowAction) {
        val current = rowsData.value.orEmpty()
        var changed = false
        val updated = current.map { row ->
            if (itemClass.isInstance(row)) {
                val next = action.apply(row)
                if (next != row) changed = true
                next
            } else row
        }
        if (changed) rowsData.value = updated
    }
}
