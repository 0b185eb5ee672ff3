package tasks

import app.snapshot.SnapshotLoadResult

/** The file of a snapshot's page (its index in, the File or null out); [kind] 9 is the only form in use. */
class SnapshotPageProvider(val kind: Int, val snapshot: SnapshotLoadResult) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = snapshot.pageFile(page as Int)?.first
}
