package review

/** Told that the review flow's task finished; kind 0 closes the review dialog. */
class ReviewFinishedListener(private val kind: Int, private val dialog: ReviewDialog) : ed.d_2 {
    override fun f(task: ed.p_2) {
        dialog.n1()
    }
}
