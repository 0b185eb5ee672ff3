package app.selvivo

/** Told when the user agrees, from the resume prompt, to carry on with the unfinished downloads. */
fun interface ResumeListener {
    fun onResume()
}
