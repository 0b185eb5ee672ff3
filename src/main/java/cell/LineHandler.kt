package cell

import android.util.Log

/** Takes the lines of a process's output ([app.task2.TaskRunnable] kind 23, [kind] 22: each is logged). */
class LineHandler(val kind: Int) : (String) -> Unit {
    override fun invoke(line: String) {
        Log.d("ProcessOutput", line)
    }
}
