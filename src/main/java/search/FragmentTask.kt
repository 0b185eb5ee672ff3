package search

/** A step run on a [ViewFragment]'s view: [kind] 4 is the fragment's posted step. */
class FragmentTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as ViewFragment).onViewPosted()
    }
}
