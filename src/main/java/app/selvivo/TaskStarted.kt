package app.selvivo

data class TaskStarted(val taskName:String, val subtitle:String)
: Task() {
    /**
     * Prints as Started(...) rather than the generated TaskStarted(...) form.
     */
    override fun toString() = "Started(taskName=$taskName, subtitle=$subtitle)"
}
