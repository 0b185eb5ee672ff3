// Plain stand-in for the crash-reporting SDK's store of the scopes that its sessions recorded,
// which no served package holds.
package app.store

import java.io.File

/** The scopes recorded, one a line of [file]. */
class SettingsCache(private val file: File) {
    /** The scopes recorded, the first first; empty when none was. */
    fun getRecordedScopes(): List<String> =
        if (file.isFile) file.readLines().filter { it.isNotBlank() } else emptyList()
}
