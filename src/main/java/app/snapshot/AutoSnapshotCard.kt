package app.snapshot

/** The card of an auto snapshot (auto_manifest.json): what a formal card of it shows, marked auto-saved. */
class AutoSnapshotCard(summary: AutoSnapshotSummary) : SnapshotCard by FormalSnapshotCard(summary) {
    override val isAutoSaved: Boolean get() = true
}
