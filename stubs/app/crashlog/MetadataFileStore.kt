// Plain stand-in for the crash-reporting SDK's metadata file store (the per-session files of keys,
// user data and rollouts), which no served package holds.
package app.crashlog

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset

/** The session metadata files under [fileStore]. */
class MetadataFileStore(val fileStore: FileStore) {

    /** The folders of the sessions under [root]. */
    class FileStore(private val root: File) {
        /** The file [name] of session [sessionId]; its folder is made. */
        fun sessionFile(sessionId: String, name: String): File =
            File(File(root, sessionId).apply { mkdirs() }, name)
    }

    /** Writes [keyValues] as the session's custom keys (the internal ones to their own file). */
    fun writeKeyValues(sessionId: String, keyValues: Map<String, String>, isInternal: Boolean) {
        val file = fileStore.sessionFile(sessionId, if (isInternal) "internal-keys" else "keys")
        try {
            file.writeText(JSONObject(keyValues as Map<*, *>).toString(), CHARSET)
        } catch (e: Exception) {
            deleteFile(file)
        }
    }

    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8

        @JvmStatic
        fun deleteFile(file: File) {
            if (file.exists() && !file.delete()) file.deleteOnExit()
        }

        /** The rollouts as the file keeps them: {"rolloutsState": [...]}. */
        @JvmStatic
        fun serializeRollouts(rollouts: List<String>): String =
            JSONObject().put("rolloutsState", JSONArray(rollouts)).toString()
    }
}
