/*
 * Dispatches each emitted value to one of five behaviours chosen by the kind code, reading its
 * working state from four untyped captured slots that each branch casts to what it needs. Kind 0
 * turns table version arrays into sets of changed table names, kind 1 forwards values to a handler
 * and applies a failure policy, and kind 2 copies illusts from feed states into a cache and store.
 * Kind 3 submits chat messages to an adapter with scroll context, and any other kind cancels and
 * joins the previous job before starting a new one for each value. State that must survive between
 * emissions lives in the Ref holders passed in.
 */
package androidx.room

import androidx.recyclerview.widget.LinearLayoutManager
import cache.IllustCache
import ceui.lisa.fragments.ChatServiceLocator
import ceui.lisa.fragments.ErrorListener
import chat.ChatAdapter
import app.chat.ChatFragment
import chat.SubmitCallback
import databinding.FragmentChatBinding
import app.network.base.FeedItem
import app.network.base.FeedUiState
import logging.LogTree
import ceui.pixiv.chat.data.ChatMessageEntity as ChatMessage
import app.network.response.Illust
import store.IllustStore
import subscription.FailurePolicy
import sync.FeedIllustSync
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour on [emit] is selected by [kind]; the meaning of
 * the four captured values depends on that kind.
 */
class e1_2(
   @JvmField val first: Any?,
   @JvmField val second: Any?,
   @JvmField val third: Any?,
   @JvmField val fourth: Any?,
   @JvmField val kind: Int,
) : FlowCollector<Any?> {

   /**
    * Reorders the arguments so the job holder lands in first, the collector in second, the scope
    * in third and the transform in fourth, with kind 4, which reaches the else branch of emit.
    */
   constructor(
      jobRef: Ref.ObjectRef<*>,
      scope: CoroutineScope,
      transform: zi.j,
      collector: FlowCollector<*>,
   ) : this(jobRef, collector, scope, transform, 4)

   /** Emits the names of the tables whose version changed since the previous call. */
   @Suppress("UNCHECKED_CAST")
   suspend fun emitChangedTables(versions: IntArray) {
      val tableNames = third as Array<String>
      val collector = second as FlowCollector<Set<String>>
      // Holds the versions array from the previous call, so each result is a difference against
      // that array.
      val previous = first as Ref.ObjectRef<IntArray?>
      if (previous.element == null) {
         // First call: every observed table counts as changed.
         collector.emit(tableNames.toSet() as Set<String>)
      } else {
         // The table ids line up with tableNames by position, so index moves in step with the name
         // loop.
         val tableIds = fourth as IntArray
         val changed = ArrayList<String>()
         var index = 0
         for (name in tableNames) {
            val last = checkNotNull(previous.element)
            val tableId = tableIds[index]
            // For example, with tableIds [3, 5], last[3] = 1 and versions[3] = 2, only the first
            // name is added.
            if (last[tableId] != versions[tableId]) {
               changed.add(name)
            }
            index++
         }
         // When no version moved, nothing is emitted.
         if (changed.isNotEmpty()) {
            collector.emit(changed.toSet() as Set<String>)
         }
      }
      // Stored even when nothing changed, so the next call compares against these versions.
      previous.element = versions
   }

   @Suppress("UNCHECKED_CAST")
   override suspend fun emit(value: Any?) {
      when (kind) {
         0 -> emitChangedTables(value as IntArray)
         1 -> {
            vi.a0_2.m(coroutineContext)
            try {
               (first as ChatServiceLocator).handle(value)
            } catch (e: CancellationException) {
               throw e
            } catch (e: Exception) {
               val listener = fourth as ErrorListener
               try {
                  listener.onError(e)
               } catch (e2: CancellationException) {
                  throw e2
               } catch (ignored: Exception) {
                  // Failures of the error listener itself are ignored.
               }
               // Under any other policy the failure is swallowed and collection goes on with the
               // next value.
               if ((second as FailurePolicy) == FailurePolicy.Stop) {
                  vi.a0_2.i(third as CoroutineScope, null)
                  throw vi.a0_2.a(e, "Subscription stopped after handler failure")
               }
            }
         }
         2 -> {
            val state = value as FeedUiState
            val sync = fourth as FeedIllustSync
            val cache = sync.cache as IllustCache
            val syncedSize = third as Ref.IntRef
            val syncedGeneration = second as Ref.IntRef
            val items = state.items
            val generation = state.generation
            val lastItems = first as Ref.ObjectRef<List<*>?>
            // Skipped when the list instance is unchanged or still loading.
            if (items !== lastItems.element && !state.isLoading) {
               // Within the same generation only the newly appended items are processed.
               val fresh = if (generation == syncedGeneration.element) {
                  val from = syncedSize.element
                  // With 20 items already synced and 25 now, only items 20 to 24 are processed. If
                  // the list shrank, the whole list is processed again.
                  if (items.size >= from) items.subList(from, items.size) else items
               } else {
                  items
               }
               val changed = ArrayList<Illust>()
               val updates = HashMap<Long, Illust>()
               try {
                  for (item in fresh as List<FeedItem>) {
                     for (illust in sync.extractor.invoke(item) as Iterable<Illust>) {
                        val id = illust.id
                        // Updates gathered in this batch are checked before the cache, so an id
                        // seen twice in one state compares against its latest copy.
                        val cached = updates[id] ?: cache.illusts[id]
                        if (cached !== illust) {
                           // An equal but distinct instance is refreshed and not published. A new
                           // or different illust is tracked and published.
                           if (cached != null && cached == illust) {
                              IllustStore.refresh(illust, false)
                              updates[id] = illust
                           } else {
                              IllustStore.track(illust)
                              changed.add(illust)
                              updates[id] = illust
                           }
                        }
                     }
                  }
                  if (changed.isNotEmpty()) {
                     IllustStore.publish(changed)
                  }
               } catch (e: CancellationException) {
                  throw e
               } catch (e: Throwable) {
                  LogTree.error()
                  return
               }
               // The cache and the sync markers are only advanced after the whole batch succeeds.
               cache.illusts.putAll(updates)
               lastItems.element = items
               syncedSize.element = items.size
               syncedGeneration.element = generation
            }
         }
         3 -> {
            val messages = value as List<*>
            val fragment = second as ChatFragment
            val nearTop = (first as LinearLayoutManager).findFirstVisibleItemPosition() <= 1
            val loadingHistory = fragment.isLoadingHistory
            val headId = (messages.firstOrNull() as ChatMessage?)?.localKey
            val previousHeadId = fragment.headMessageId
            // False on the first list, because no earlier head exists, and false when either head
            // is missing.
            val headChanged = previousHeadId != null && headId != null && headId != previousHeadId
            fragment.headMessageId = headId
            val binding = fourth as FragmentChatBinding
            (third as ChatAdapter).submit(
               messages,
               SubmitCallback(binding, fragment, nearTop, loadingHistory, messages, headChanged),
            )
         }
         else -> {
            val jobRef = first as Ref.ObjectRef<Any?>
            val previous = jobRef.element as Job?
            if (previous != null) {
               previous.cancel(java.util.concurrent.CancellationException("Child of the scoped flow was cancelled"))
               // Joining makes the previous child finish its cancellation before the next one is
               // launched, so two children never run at once.
               previous.join()
            }
            jobRef.element = vi.a0_2.y(
               third as CoroutineScope,
               null,
               zi.h_2(fourth as zi.j, second as FlowCollector<*>, value, null),
               1,
            )
         }
      }
   }
}
