/*
 * Owns one paged list for a screen. startRefresh loads the first page with a null parameter, and
 * setResult then stores the parameter for the next page. onLoadMore uses that parameter to launch
 * a single pagination job that appends the results. Both jobs publish through one FeedUiState
 * flow, and startRefresh or setResult cancel a running append so that a stale page is not merged.
 * Outside edits go through updateItems, which bumps structureVersion only for structural changes.
 */
package app.network.base

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 列表 UI 的统一状态持有者：刷新、分页追加与节流加载。
 */
class FeedViewModel<LOAD_PARAM>(
    private val source: ProfileCell<LOAD_PARAM>,
    private val autoLoad: Boolean,
    /** 单条载荷的运行时类型。 */
    private val itemClass: Class<*>,
) : ViewModel() {

    private val clock: () -> Long = { SystemClock.elapsedRealtime() }

    private val _state = MutableStateFlow(
        FeedUiState(emptyList(), Idle, Idle, false, false, false, false, 0, 0)
    )
    val state: StateFlow<FeedUiState> = _state.asStateFlow()

    /**
     * Null until the first append finishes its wait, so the first append never waits on the
     * throttle.
     */
    private var lastLoadedAt: Long? = null
    private var pendingItem: LOAD_PARAM? = null
    private var paginationJob: Job? = null
    private var refreshJob: Job? = null
    private var retryCount = 0
    private var lastError: Error? = null

    init {
        if (autoLoad) {
            startRefresh()
        }
    }

    /**
     * 记录下一页的加载参数：
     * @param item null 表示列表已到末尾；非 null 表示还有下一页
     */
    fun setResult(item: LOAD_PARAM?) {
        // Cancelling first stops an append that was started with the previous parameter from
        // adding its result.
        paginationJob?.cancel()
        this.pendingItem = item
        _state.update {
            it.copy(
                append = Idle,
                endReached = item == null,
                appendPaused = false
            )
        }
    }

    /** 用户触底时的入口：满足条件时启动下一页加载 */
    fun onLoadMore() {
        val current = _state.value
        // An append in the Error state is also blocked here; retry() is the way back to Idle.
        if (!current.hasLoadedOnce ||
            current.endReached ||
            current.refresh is Loading ||
            current.appendPaused ||
            current.append !is Idle
        ) {
            return
        }
        val item = pendingItem ?: return
        if (paginationJob?.isActive == true) return
        paginationJob = viewModelScope.launch { runPaginationLoad(item) }
    }

    /** 对 items 做变换，列表引用变化且 structureChanged 时递增 structureVersion */
    fun updateItems(
        structureChanged: Boolean,
        transform: (List<FeedItem>) -> List<FeedItem>,
    ) {
        _state.update { state ->
            val newItems = transform(state.items)
            // Returning the same list instance keeps the state object unchanged, so nothing is
            // emitted. update may run transform more than once under concurrent updates.
            if (newItems === state.items) {
                state
            } else {
                state.copy(
                    items = newItems,
                    structureVersion = if (structureChanged) state.structureVersion + 1 else state.structureVersion
                )
            }
        }
    }

    /** 在现有列表后追加，并按 key 去重 */
    fun appendItems(transform: (List<FeedItem>) -> List<FeedItem>) {
        // distinctByKey keeps the first occurrence, so an existing item wins over a new one with
        // the same key. The result is always a new list, so structureVersion always increases.
        updateItems(structureChanged = true) { current ->
            (current + transform(current)).distinctByKey()
        }
    }

    fun removeItemsOfType(
        type: Class<*>,
        predicate: (FeedItem) -> Boolean,
    ) {
        updateItems(structureChanged = true) { list ->
            list.filterNot { type.isInstance(it) && predicate(it) }
        }
    }

    /** Replaces each item of class [type] by [transform] of it; the list's structure stays. */
    fun <T : FeedItem> updateItems(type: Class<T>, transform: (T) -> T) {
        updateItems(structureChanged = false) { list ->
            list.map { if (type.isInstance(it)) transform(type.cast(it)) else it }
        }
    }

    /** append 处于错误态时清除错误并重新尝试加载下一页 */
    fun retry() {
        if (_state.value.append is Error) {
            _state.update { it.copy(append = Idle) }
            onLoadMore()
        }
    }

    /** 距上次加载不足 [ThrottleSpec.interval] 毫秒时，挂起补足剩余间隔 */
    suspend fun awaitThrottle(spec: ThrottleSpec, since: Long?) {
        if (since != null) {
            val interval = spec.interval
            if (interval > 0L) {
                // Example: with an interval of 1000 ms, the last load at 5000 and now at 5300,
                // remaining is 700, so it delays 700 ms. A remainder of zero or less means no
                // wait.
                val remaining = interval - (clock() - since)
                if (remaining > 0L) {
                    delay(remaining)
                }
            }
        }
    }

    private suspend fun runPaginationLoad(item: LOAD_PARAM) {
        val throttle = FeedGlobal.throttle
        // Setting Loading before the wait makes onLoadMore reject further calls during the
        // throttle delay.
        _state.update { it.copy(append = Loading) }
        awaitThrottle(throttle, lastLoadedAt)
        lastLoadedAt = clock()
        try {
            val items = source.loadData(0, item)
            pendingItem = source.nextParam()
            _state.update {
                it.copy(
                    items = it.items + items,
                    append = Idle,
                    appendPaused = false,
                    endReached = pendingItem == null
                )
            }
            retryCount = 0
            lastError = null
        } catch (throwable: Throwable) {
            // Cancellation from startRefresh or setResult is rethrown, so it never shows up as an
            // append error.
            if (throwable is CancellationException) throw throwable
            val error = Error(throwable)
            lastError = error
            // Each retry repeats the throttle wait. The counter resets after a success or once
            // retries run out.
            if (retryCount < throttle.retry) {
                // With throttle.retry set to 2, the load runs up to three times before it gives
                // up.
                retryCount++
                _state.update { it.copy(append = Loading, appendPaused = false) }
                runPaginationLoad(item)
                return
            }
            retryCount = 0
            // The paused branch leaves append at Loading, so onLoadMore and retry() both do
            // nothing until setResult, directly or through a refresh, clears it.
            if (throttle.pauseOnError) {
                _state.update {
                    it.copy(appendPaused = true)
                }
            } else {
                _state.update {
                    it.copy(
                        append = error,
                    )
                }
            }
        } finally {
            // Clears the field only if it still holds this job, so a newer job launched after a
            // cancel is not dropped.
            if (paginationJob === currentCoroutineContext()[Job]) paginationJob = null
        }
    }

    fun startRefresh() {
        refreshJob?.cancel()
        paginationJob?.cancel()
        refreshJob = viewModelScope.launch { runRefresh() }
    }

    private suspend fun runRefresh() {
        _state.update { it.copy(refresh = Loading) }
        try {
            val items = source.loadData(0, null)
            _state.update { it.copy(items = items, hasLoadedOnce = true, refresh = Idle) }
            // setResult runs after the items are set, so it clears any paused or failed append and
            // sets endReached from the next parameter. A failed refresh keeps the old items.
            setResult(source.nextParam())
        } catch (throwable: Throwable) {
            // A failed refresh is published for the page to show (app.ui.state.PageFailure).
            if (throwable is CancellationException) throw throwable
            _state.update { it.copy(refresh = Error(throwable)) }
        }
    }
}
