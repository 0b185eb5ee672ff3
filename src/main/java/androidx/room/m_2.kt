/*
 * Routes a single-argument call to one of many unrelated handlers, chosen by the fixed selector k,
 * and casts both the argument and the bound receiver to the types that handler expects. The
 * branches notify an InvalidationTracker's observers of changed tables, scroll a list, look up
 * file sinks in a synchronized cache, fetch stored entities, handle reader taps and page jumps,
 * compose comments, open chat and plaza screens, and update state holders. The receiver must be an
 * instance of the type the chosen branch casts to, or that cast throws ClassCastException.
 * Branches that forward a call's result return it; all others return Unit.
 */
package androidx.room

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artwork.ArtworkFragment
import artwork.CommentEvent
import comment.CommentBus
import app.network.base.FeedItem
import app.network.base.RefreshableFragment
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.network.PlazaItem as PlazaPost
import ceui.pixiv.actions.Outbox
import ceui.pixiv.download.config.DownloadPath
import chat.ChatStore
import chat.Entry
import comment.CommentAction
import comment.CommentComposerPresenter
import comment.CommentPair
import comment.CommentState
import novel.Novel
import app.download2.DownloadQueueViewModel
import ext.FragmentActions
import app.network.response.FeedItemWithId
import jobs.FlowUtils
import app.network.response.Illust
import app.ixvero.PhaseReporter
import app.ixvero.TranslationPhase as StepLevel
import plaza.PlazaFragment
import plaza.PlazaRoom
import plaza.PlazaState
import reader.ChapterSide
import reader.PageNavigator
import app.artwork.PageState
import reader.ReaderMenuAction
import reader.ReaderMode
import reader.ReaderPrefs
import reader.ReaderScreen
import rooms.RoomState
import app.ui.callbacks.SettingsStore
import sinks.ConfiguredFileSink
import sinks.DefaultFileSink
import sinks.FileSink
import sinks.UriFileSink
import store.ObjectStore as EntityStore
import theme.CustomThemeColor
import app.core.BaseActivity

/**
 * Function reference shared by several call sites; [k] selects which target is invoked.
 */
class m_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val k: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * k is fixed when the instance is built, so each instance always runs the same branch, and any
     * k not listed falls to the final plaza-post branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (k) {
            0 -> {
                val tableIds = p0 as Set<Int>
                val tracker = this.receiver as InvalidationTracker
                // The observer map is copied to a list under the tracker's lock, and observers are
                // called only after unlocking. An observer that removes itself during
                // onInvalidated, as the weakly held wrapper does, therefore never changes the list
                // being iterated.
                val lock = ObserverMapParts.lock(tracker)
                lock.lock()
                val observers = try {
                    ObserverMapParts.observers(tracker).values.toList()
                } finally {
                    lock.unlock()
                }

                for (item in observers) {
                    val wrapper = item
                    var invalidated: Set<*> = emptySet<Any?>()
                    // tableIds and tableNames are parallel, so the name at a position belongs to
                    // the id at the same position. The index counter keeps the two lists aligned.
                    val ids = ObserverMapParts.tableIds(wrapper)
                    val length = ids.size
                    // An observer with no tables never gets a callback. With exactly one table, it
                    // gets its prebuilt single-name set when that id changed, so no new set is
                    // built.
                    if (length != 0) {
                        if (length != 1) {
                            // Collect the names of every observed table that changed
                            val names = LinkedHashSet<String>()
                            // Example: observed ids [3, 7, 9] and changed ids {7, 9, 12} collect
                            // the names at positions 1 and 2. Id 12 is ignored because this
                            // observer does not watch it.
                            var index = 0
                            for (id in ids) {
                                if (tableIds.contains(id)) {
                                    names.add(ObserverMapParts.tableNames(wrapper)[index])
                                }
                                index++
                            }
                            invalidated = names
                        } else if (tableIds.contains(ids[0])) {
                            invalidated = ObserverMapParts.singleTableSet(wrapper)
                        }
                    }

                    // An observer whose tables did not change is skipped, so onInvalidated is
                    // never called with an empty set.
                    if (!invalidated.isEmpty()) {
                        ObserverMapParts.observer(wrapper).onInvalidated(invalidated as Set<String>)
                    }
                }

                return Unit
            }

            1 -> {
                val view = p0 as View
                val fragment: RefreshableFragment = this.receiver as RefreshableFragment
                // A negative top means the child starts above the list's visible edge, and
                // scrolling to its adapter position brings it into view. RecyclerView returns -1
                // (NO_POSITION) for a view not bound to an adapter item, and that case is skipped.
                if (view.top < 0) {
                    val recyclerView = fragment.binding.listView
                    val position = recyclerView.getChildAdapterPosition(view)
                    if (position != -1) {
                        recyclerView.scrollToPosition(position)
                    }
                }

                return Unit
            }

            2 -> return (this.receiver as Outbox).handle(p0 as String)
            3 -> {
                val path = p0 as DownloadPath
                // Each DownloadPath gets one sink, built on first use and reused afterwards.
                // Locking the shared cache stops two threads from building two sinks for the same
                // path.
                val cache = SettingsStore.sinkCache
                return synchronized(cache) {
                    var cached = cache.get(path)
                    if (cached == null) {
                        // The path variant decides the sink type: configured settings, a URI, or
                        // the default location.
                        cached = when (path) {
                            is DownloadPath.Configured -> ConfiguredFileSink(Shaft.sContext, path.settings())
                            is DownloadPath.UriBased -> UriFileSink(Shaft.sContext, path.uri())
                            DownloadPath.Default -> DefaultFileSink(Shaft.sContext)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        cache.put(path, cached)
                    }
                    cached as FileSink
                }
            }

            4 -> {
                val id = (p0 as Number).toLong()
                // Returns null when the store has no illust with this id, otherwise the converted
                // item.
                val illust = EntityStore.find(Illust::class.java, id) as Illust?
                return illust?.toItem()
            }

            5 -> {
                val id = (p0 as Number).toLong()
                // Returns null when the store has no novel with this id, otherwise the converted
                // item.
                val novel = EntityStore.find(Novel::class.java, id) as Novel?
                return novel?.toItem()
            }

            6 -> {
                val side = p0 as ChapterSide
                val screen = this.receiver as ReaderScreen
                // In webtoon mode every tap toggles the chrome. In other modes, left and right
                // taps turn pages, and the c_tap_reversed preference swaps the two sides.
                if (ReaderPrefs.mode() === ReaderMode.Webtoon) {
                    val chrome = screen.chrome
                    chrome.applyVisibility(!chrome.isShown)
                } else {
                    // Example: with c_tap_reversed true, backSide is Right and forwardSide is
                    // Left, so a Right tap calls turnPage(false). A side that is neither of these
                    // toggles the chrome.
                    val backSide = if (ReaderPrefs.prefs().getBoolean("c_tap_reversed", false)) ChapterSide.Right else ChapterSide.Left
                    val forwardSide = if (!ReaderPrefs.prefs().getBoolean("c_tap_reversed", false)) ChapterSide.Right else ChapterSide.Left
                    if (side === backSide) {
                        screen.turnPage(false)
                    } else if (side === forwardSide) {
                        screen.turnPage(true)
                    } else {
                        val chrome = screen.chrome
                        chrome.applyVisibility(!chrome.isShown)
                    }
                }

                return Unit
            }

            7 -> {
                val index = (p0 as Number).toInt()
                val screen = this.receiver as ReaderScreen
                val current = screen.readerViewModel().currentPage.value
                // The menu opens only when the current page is a PageState and the screen's
                // activity is a BaseActivity. Otherwise nothing happens.
                val page = if (current is PageState) current else null
                if (page != null) {
                    val currentIllust = page.illust
                    val activity = screen.activity as? BaseActivity
                    if (activity != null) {
                        FragmentActions.launch(screen, "V3Menu", ReaderMenuAction(screen, currentIllust, index, activity))
                    }
                }

                return Unit
            }

            // Both selectors pass the number, truncated to Int, straight to goToPage.
            8, 9 -> {
                (this.receiver as PageNavigator).goToPage((p0 as Number).toInt())
                return Unit
            }

            10 -> {
                val pair = p0 as CommentPair
                val presenter = this.receiver as CommentComposerPresenter
                val targetId = pair.id
                val mode = pair.mode
                // The comment action is dispatched first. Only when targetId is zero or negative
                // is replyTarget then set from the mode.
                presenter.eventBus().dispatch(true, CommentAction(presenter, targetId, mode))
                if (targetId <= 0L) {
                    presenter.replyTarget = mode.toReplyTarget()
                }

                return Unit
            }

            11 -> return (this.receiver as DownloadQueueViewModel).handleIllust(p0 as Illust?)
            12 -> return (this.receiver as DownloadQueueViewModel).handleItem(p0 as FeedItem)
            13 -> {
                val pair = p0 as CommentPair
                val fragment = this.receiver as ArtworkFragment
                val targetId = pair.id
                val mode = pair.mode
                // A non-positive id posts a CommentState built from the mode and the value 2 on
                // the shared bus. Separately, the input text is cleared whenever the fragment has
                // a comment presenter.
                if (targetId <= 0L) {
                    CommentBus.shared.post(CommentEvent::class.java, CommentState(mode, 2))
                }

                val commentBox = fragment.commentPresenter
                if (commentBox != null) {
                    commentBox.composerView.commentInput.setText("")
                }

                return Unit
            }

            // Forwards the item to the fragment's replyTo handler.
            14 -> {
                (this.receiver as ArtworkFragment).replyTo(p0 as FeedItemWithId)
                return Unit
            }

            // Same replyTo call as the previous selector, reached through its own k value.
            15 -> {
                (this.receiver as ArtworkFragment).replyTo(p0 as FeedItemWithId)
                return Unit
            }

            // Converts the integer to a theme color with CustomThemeColor.fromValue and returns
            // it.
            16 -> return CustomThemeColor.fromValue((p0 as Number).toInt())
            17 -> {
                (this.receiver as FlowUtils).onError(p0 as Throwable?)
                return Unit
            }

            // Both selectors hand the phase to reportPhase on the bound reporter.
            18, 19 -> {
                (this.receiver as PhaseReporter).reportPhase(p0 as StepLevel)
                return Unit
            }

            20 -> {
                val entry = p0 as Entry
                val store = this.receiver as ChatStore
                val context = store.requireContext()
                val intent = Intent(context, TemplateActivity::class.java)
                // The entry kind's ordinal chooses the dataType extra: ordinal 0 uses the
                // public-room value and 1 the chat-room value. Any other ordinal throws.
                when (entry.kind.ordinal) {
                    0 -> intent.putExtra("dataType", "聊天-全员公屏")
                    1 -> {
                        intent.putExtra("dataType", "聊天室")
                        var peerUid: Number? = entry.peerUid
                        if (peerUid != null) {
                            // A peer uid of zero or below counts as absent, so chatPeerUid is
                            // added only for positive ids. For example, -1 adds no extra.
                            if (peerUid.toLong() <= 0L) {
                                peerUid = null
                            }
                            if (peerUid != null) {
                                intent.putExtra("chatPeerUid", peerUid.toLong())
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // The activity is started before the room's unread count is cleared.
                store.startActivity(intent)
                val model = store.chatViewModel()
                val roomId = entry.roomId
                val state = model.state
                var index = -1
                var position = 0
                // Linear scan for the room's position. If index stays -1, the room is not listed
                // and nothing is cleared.
                for (room in (state.value as RoomState).entries) {
                    if ((room as Entry).roomId == roomId) {
                        index = position
                        break
                    }
                    position++
                }

                if (index >= 0) {
                    val existing = (state.value as RoomState).entries.get(index) as Entry
                    if (existing.unreadCount != 0) {
                        // Retry until the list update lands on an unchanged state
                        do {
                            // Each attempt rereads the state, copies the entries with this room's
                            // unreadCount set to 0, and commits only if the state still holds the
                            // value it read. If another writer changed it first, compareAndSet
                            // fails and the loop retries. The loop stops early once the room is
                            // gone or already at zero.
                            val expected = state.value
                            val current = expected as RoomState
                            val updated = current.entries.toMutableList()
                            val at = updated.indexOfFirst { (it as Entry).roomId == roomId }
                            if (at < 0 || (updated[at] as Entry).unreadCount == 0) break
                            updated.set(at, (updated[at] as Entry).copy(unreadCount = 0))
                        } while (!state.compareAndSet(expected, current.copy(entries = updated)))
                    }
                }

                return Unit
            }

            21 -> {
                val postId = (p0 as Number).toLong()
                val state = (this.receiver as PlazaRoom).state
                val current = state.value as PlazaState
                // Builds a new id list without any occurrence of postId, keeping the order of the
                // remaining ids.
                val ids = (state.value as PlazaState).postIds as Iterable<*>
                val remaining = ArrayList<Any?>()
                for (id in ids) {
                    if ((id as Number).toLong() != postId) {
                        remaining.add(id)
                    }
                }

                val map = (state.value as PlazaState).postMap.toMutableMap()
                map.remove(postId)
                val size = map.size
                // Example: if removing the post leaves one entry, the map is replaced by an
                // immutable single-entry map. An empty result becomes emptyMap, and two or more
                // entries keep the mutable copy.
                val trimmed = if (size == 0) {
                    emptyMap()
                } else if (size != 1) {
                    map
                } else {
                    map.entries.first().let { java.util.Collections.singletonMap(it.key, it.value) }
                }

                // One assignment publishes the id list and the map together. All other fields come
                // from the snapshot read at the start of the branch.
                state.value = current.copy(postIds = remaining, postMap = trimmed)
                return Unit
            }

            else -> {
                // Opens the plaza post detail screen and passes the post's id as plaza_post_id.
                val post = p0 as PlazaPost
                val fragment = this.receiver as PlazaFragment
                val intent = Intent(fragment.requireContext(), TemplateActivity::class.java)
                intent.putExtra("dataType", "Plaza帖子详情")
                intent.putExtra("plaza_post_id", post.id)
                fragment.startActivity(intent)
                return Unit
            }
        }
    }
}
