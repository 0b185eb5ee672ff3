package tagedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.response.Illust
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import common.AppContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import store.ObjectStore

/**
 * Loads the tags of the work [illustId] for the tag editor (the stored copy of the work, else
 * the web API) and applies the reader's edits: a tag that the reader adds joins the work's tags
 * and can be deleted again; the work's own tags stay. Each change stores the edited work, so
 * that every screen that shows it updates.
 */
class TagLoader(val illustId: Long) : ViewModel() {

    private val _state = MutableStateFlow(TagEditState())
    val state: StateFlow<TagEditState> = _state

    private var illust: Illust? = null
    private var loadJob: Job? = null

    init {
        reload()
    }

    /** Loads the work again, from the start (the Loading phase). */
    fun reload() {
        loadJob?.cancel()
        _state.value = TagEditState(TagEditPhase.Loading)
        loadJob = viewModelScope.launch {
            try {
                val loaded = (ObjectStore.get(Illust::class.java, illustId) as Illust?)
                    ?: withContext(Dispatchers.IO) { PixivApiHolder.api.getIllust(illustId).illust }
                if (loaded == null) {
                    fail(null, TagEditAction.Retry)
                } else {
                    illust = loaded
                    _state.value = TagEditState(TagEditPhase.Content, tagsOf(loaded))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                // The site answers 401 or 403 to a session that is not signed in.
                fail(e.message, if (e.code() == 401 || e.code() == 403) TagEditAction.ConfirmLogin else TagEditAction.Retry)
            } catch (e: Exception) {
                fail(e.message, TagEditAction.Retry)
            }
        }
    }

    /** Adds [name] (trimmed) to the work's tags; a blank name or one the work has already is refused. */
    fun add(name: String): Boolean {
        val work = illust ?: return false
        val tag = name.trim()
        if (tag.isEmpty() || work.tags.orEmpty().any { it.name == tag }) return false
        addedTags(illustId).add(tag)
        save(work.copy(tags = work.tags.orEmpty() + Illust.Tag(tag)))
        return true
    }

    /** Asks for confirmation before [name] is deleted. */
    fun requestDelete(name: String) {
        if (name in addedTags(illustId)) {
            _state.value = _state.value.copy(pendingDelete = name)
        }
    }

    fun cancelDelete() {
        _state.value = _state.value.copy(pendingDelete = null)
    }

    /** Deletes the tag that waits for confirmation. */
    fun confirmDelete() {
        val work = illust ?: return
        val name = _state.value.pendingDelete ?: return
        addedTags(illustId).remove(name)
        save(work.copy(tags = work.tags.orEmpty().filter { it.name != name }))
    }

    private fun save(edited: Illust) {
        illust = edited
        ObjectStore.put(edited.id, edited)
        _state.value = TagEditState(TagEditPhase.Content, tagsOf(edited))
    }

    /** Stops at a failure: a sign-in request, or the failure's [reason] with a retry. */
    private fun fail(reason: String?, action: TagEditAction) {
        val context = AppContext.getContext()
        val message = if (action == TagEditAction.ConfirmLogin) {
            context.getString(R.string.work_tag_edit_login_required)
        } else {
            context.getString(R.string.work_tag_edit_load_failed, reason ?: "")
        }
        _state.value = TagEditState(TagEditPhase.Failed, message = message, action = action)
    }

    private fun tagsOf(work: Illust): List<WorkTag> {
        val added = addedTags(illustId)
        return work.tags.orEmpty().map { WorkTag(it.name, it.translatedName, it.name in added) }
    }

    companion object {
        /** The tags that the reader added, by work, for this run of the app. */
        private val added = HashMap<Long, MutableSet<String>>()

        @Synchronized
        private fun addedTags(illustId: Long): MutableSet<String> = added.getOrPut(illustId) { LinkedHashSet() }
    }
}
