package holders

/** Loads a list's pages; [retry] runs the last failed load again. */
interface ListLoader {
    fun retry()
}
