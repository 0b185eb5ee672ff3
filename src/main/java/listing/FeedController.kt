package listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.base.FeedItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The rows of one feed list and their loading: [refresh] asks [source] for the rows; edits and
 * changes rewrite the rows in place. Lives as long as the screen's ViewModelStore.
 */
class FeedController(
    /** The type of the list's paging key (the lists here load in one page). */
    val keyType: Class<*>,
    private val autoLoad: Boolean,
) : ViewModel() {

    /** Loads all rows of the list. */
    fun interface Source {
        suspend fun load(): List<FeedItem>
    }

    private val rows = MutableLiveData<List<FeedItem>>(emptyList())
    private val loadingState = MutableLiveData(false)
    private val error = MutableLiveData<Throwable?>(null)
    private var source: Source? = null
    private var job: Job? = null
    private var loadedOnce = false
    private var loadCount = 0
    /** Filters that every later load also applies (see [edit]). */
    private val edits = ArrayList<(Any?) -> Any?>()

    val items: LiveData<List<FeedItem>> get() = rows
    val loading: LiveData<Boolean> get() = loadingState
    val lastError: LiveData<Throwable?> get() = error

    /**
     * Sets the source (a new screen instance brings its own); with autoLoad the first load starts
     * at once.
     */
    fun attach(source: Source) {
        this.source = source
        if (autoLoad && !loadedOnce && job?.isActive != true) refresh()
    }

    /** Loads the rows again from the source; a running load is replaced. */
    fun refresh() {
        val current = source ?: return
        job?.cancel()
        val generation = ++loadCount
        loadingState.value = true
        job = viewModelScope.launch {
            try {
                var list: List<FeedItem> = current.load()
                for (edit in edits) list = list.filterNot { edit(it) == true }
                loadedOnce = true
                error.value = null
                rows.value = list
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                error.value = e
            } finally {
                if (generation == loadCount) loadingState.value = false
            }
        }
    }

    /** Whether the last change asked the list to animate it. */
    var animateChange = true
        private set

    /**
     * Replaces the rows with [transform] (the current rows in, the new rows out); [animate] tells
     * the list whether to animate the change.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyChange(animate: Boolean, transform: (Any?) -> Any?) {
        animateChange = animate
        rows.value = transform(rows.value.orEmpty()) as List<FeedItem>
    }

    /** Drops the rows for which [predicate] holds, now and from every later load. */
    fun edit(predicate: (Any?) -> Any?) {
        edits.add(predicate)
        rows.value = rows.value.orEmpty().filterNot { predicate(it) == true }
    }
}
