/*
 * Holds one running process's pid, importance, name and whether it is the app's default process,
 * with value equality over all four fields.
 */
package app.session2

class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean,
) {
    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, " +
            "importance=$importance, isDefaultProcess=$isDefaultProcess)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false

        if (processName != other.processName) return false
        if (pid != other.pid) return false
        if (importance != other.importance) return false
        return isDefaultProcess == other.isDefaultProcess
    }

    /**
     * It hashes the same four fields that equals compares, so equal objects hash alike. A true
     * isDefaultProcess adds 1 at the end.
     */
    override fun hashCode(): Int {
        var result = processName.hashCode()
        result = 31 * result + pid
        result = 31 * result + importance
        result = 31 * result + (if (isDefaultProcess) 1 else 0)
        return result
    }
}
