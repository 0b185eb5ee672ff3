package app.play

import app.content.SoloEntity
import app.solo.SoloFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body launched on [fragment]'s view scope when a page broadcast sends [entity], the item
 * [id]: shows it on the page. [completion] and [kind] keep the shape of the shipped build's
 * suspend lambdas (null and 11 where it is launched).
 */
class PlaySolo(
    private val fragment: SoloFragment,
    private val entity: SoloEntity,
    private val id: Long,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.play(entity, id)
        return Unit
    }
}
