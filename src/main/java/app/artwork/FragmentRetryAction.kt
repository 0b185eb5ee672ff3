package app.artwork

/** A page that failed to load was tapped: the retry controller tries again ([kind] 1). */
class FragmentRetryAction(val fragment: ArtworkFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? {
        fragment.retryController.retry()
        return Unit
    }
}
