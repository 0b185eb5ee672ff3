// Plain stand-in for the crash-reporting SDK's user metadata holder (its store and the user id
// set), which no served package holds.
package app.metadata

import app.crashlog.MetadataFileStore
import java.util.concurrent.atomic.AtomicMarkableReference

/** The session metadata to persist: the [metadataStore] and the user id set ([userIdRef]). */
class MetadataRequest(val metadataStore: MetadataFileStore) {
    val userIdRef = AtomicMarkableReference<String?>(null, false)
}
