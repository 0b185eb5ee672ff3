package storage

import android.os.Environment
import ceui.lisa.activities.Shaft
import ceui.pixiv.download.config.DownloadItems
import download.ContentType
import files.FileStore
import paths.FilePath
import java.io.File
import java.io.OutputStream

/**
 * Where downloads and backups are written: each ContentType has a location (images and ugoira in
 * the pictures folder, backups in the downloads folder), each location a FileStore.
 */
class StorageHub private constructor() {

    /** A path resolved under its location. */
    class Resolved(val storeKey: String, private val path: String) {
        fun path(): String = path
    }

    /** A location of the device's storage, named by its store key. */
    class Location(private val key: String) {
        fun storeKey(): String = key
    }

    /** Finishes a write: gives the pending file its name. */
    fun interface Session {
        fun commit()
    }

    /** A file open for writing: its [output], the [session] to commit once it is closed, and the [target] file. */
    class Opened(val output: OutputStream, val session: Session, val target: File)

    /** The stores by their key. */
    class Stores(private val byKey: Map<String, FileStore>) {
        fun lookup(key: String): Any? = byKey[key]
    }

    val stores = Stores(
        mapOf(
            PICTURES to FileStore(File(publicDir(Environment.DIRECTORY_PICTURES), "ShaftImages")),
            DOWNLOADS to FileStore(File(publicDir(Environment.DIRECTORY_DOWNLOADS), "Shaft")),
        )
    )

    fun locationFor(kind: ContentType): Location = Location(if (kind == ContentType.Backup) DOWNLOADS else PICTURES)

    fun resolve(item: DownloadItems.Item): Resolved = resolve(item.kind, item.path)

    /** Opens [item]'s file for writing; null when it exists already. */
    fun openOutput(item: DownloadItems.Item): Opened? = storeOf(item.kind).open(resolve(item))

    /** Opens [path] of [kind] for writing a [mimeType] file; null when it exists already. */
    fun createOutput(mimeType: String, kind: ContentType, path: FilePath): Opened? = storeOf(kind).open(resolve(kind, path))

    private fun resolve(kind: ContentType, path: FilePath): Resolved =
        Resolved(locationFor(kind).storeKey(), path.segments.joinToString(File.separator))

    private fun storeOf(kind: ContentType): FileStore = stores.lookup(locationFor(kind).storeKey()) as FileStore

    companion object {
        private const val PICTURES = "pictures"
        private const val DOWNLOADS = "downloads"

        @Volatile
        private var hub: StorageHub? = null

        @JvmStatic
        fun instance(): StorageHub = hub ?: synchronized(this) { hub ?: StorageHub().also { hub = it } }

        /** The app's external folder of that type, or its internal one where there is no external storage. */
        private fun publicDir(type: String): File =
            Shaft.sContext.getExternalFilesDir(type) ?: File(Shaft.sContext.filesDir, type)
    }
}
