package app.flow

import app.exception.SnapshotException
import app.snapshot.LoadState
import app.snapshot.resolveSafeFile
import java.io.File

/** Steps of writing a snapshot's files. */
object FlowUtils {

    /**
     * Makes [dir] ready to hold the manifest of [info]: creates the directory and checks that the
     * data and work files that info names lie inside it (a path outside throws SnapshotException).
     */
    @JvmStatic
    fun writeLoadState(dir: File, info: LoadState) {
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw SnapshotException(0, "无法创建快照目录: ${dir.path}")
        }
        info.dataPath?.let { resolveSafeFile(dir, it) }
        info.illustJsonPath?.let { resolveSafeFile(dir, it) }
    }
}
