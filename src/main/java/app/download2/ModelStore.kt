/*
 * Manages model directories under the app's files directory: it checks whether a model is
 * complete, deletes it, extracts it from a zip and reads a content URI's size. unzipModel first
 * checks the zip signature and extracts into a sibling staging directory. It then swaps that
 * directory in by renaming it, so an entry that throws leaves the old model untouched. Subclasses
 * supply the subdirectory and name, and may change the timeout.
 */
package app.download2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import analytics.AnalyticsHolder
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.zip.ZipInputStream

/**
 * Model storage. Models are extracted from a zip file to
 * `context.filesDir/<subdir>/<model name>/`.
 */
abstract class ModelStore {

    /**
     * Lazily yields the runtime class of the concrete store.
     */
    val lazyHolder = lazy {
        this::class
    }

    /** Subdirectory of `context.filesDir` that holds this store's models. */
    abstract fun getSubdir(): String

    /** Name of this store. */
    abstract fun getName(): String

    open fun getTimeoutSeconds(): Long = 60

    /**
     * True only when every name in model.files exists in the directory; an empty list gives true.
     */
    open fun isComplete(context: Context, model: ModelInfo): Boolean {
        val dir = getModelDir(context, model)
        return model.files.all { File(dir, it).exists() }
    }

    /**
     * For example, subdir "models" and name "en" resolve to filesDir/models/en.
     */
    fun getModelDir(
        context: Context,
        model: ModelInfo,
    ): File = File(context.filesDir, "${getSubdir()}/${model.name}")

    fun deleteModel(context: Context, model: ModelInfo) {
        val dir = getModelDir(context, model)
        if (dir.exists()) dir.deleteRecursively()
    }

    /**
     * Extracts a zip file into the model's directory through a staging directory.
     * Returns whether all of the model's files exist afterwards.
     */
    fun unzipModel(
        context: Context,
        model: ModelInfo,
        previewData: File,
    ): Boolean {
        // A file under four bytes cannot hold the signature, so it is rejected before reading.
        if (previewData.length() < 4) {
            AnalyticsHolder.warn()
            return false
        }
        val header = ByteArray(4)
        RandomAccessFile(previewData, "r").use { it.readFully(header) }
        if (!header.contentEquals(ZIP_MAGIC)) {
            AnalyticsHolder.warn()
            return false
        }

        val targetDir = getModelDir(context, model)
        // For example, en.staging sits beside en, so the later rename stays within one parent
        // directory.
        val staging = File(targetDir.parentFile, "${targetDir.name}.staging")
        // Clears leftovers from an earlier run that stopped partway.
        staging.deleteRecursively()
        staging.mkdirs()

        ZipInputStream(previewData.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    val outFile = File(staging, entry.name)
                    val canonical = outFile.canonicalPath
                    // The appended separator also rejects sibling paths such as en.staging2. An
                    // entry like ../x throws and ends the whole extraction.
                    if (!canonical.startsWith(staging.canonicalPath + File.separator)) {
                        throw SecurityException("zip entry escapes target dir: ${entry.name}")
                    }
                    // Creates parent folders that no directory entry has created yet.
                    outFile.parentFile?.mkdirs()
                    FileOutputStream(outFile).use { out -> zip.copyTo(out) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }

        // The old model is removed so that staging can take its name.
        targetDir.deleteRecursively()
        if (!staging.renameTo(targetDir)) {
            staging.deleteRecursively()
            throw IllegalStateException("rename ${staging.name} -> ${targetDir.name} failed")
        }
        // The result is checked after the swap, so a zip missing a listed file still replaces the
        // old model but returns false.
        return model.files.all { File(targetDir, it).exists() }.also {
            AnalyticsHolder.info()
        }
    }

    /** Size of the content at [uri], or -1 if it is unknown. */
    fun getUriSize(
        context: Context,
        uri: Uri,
    ): Long = runCatching {
        // A null cursor or any thrown exception gives -1.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndex(OpenableColumns.SIZE)
                // Returns the size from runCatching; an empty cursor, missing column or null value
                // falls through to -1.
                if (idx >= 0 && !cursor.isNull(idx)) return@runCatching cursor.getLong(idx)
            }
            -1L
        } ?: -1L
    }.getOrDefault(-1L)

    companion object {
        // unzipModel compares these bytes with the first four bytes of the file.
        val ZIP_MAGIC = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
    }
}
