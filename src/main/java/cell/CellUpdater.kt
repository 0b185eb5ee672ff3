package cell

/** Refreshes a cell ([app.task2.TaskRunnable] kind 8). */
fun interface CellUpdater {
    fun update()
}
