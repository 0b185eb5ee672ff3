/*
 * Runs one of six background jobs, chosen by `id`, after casting the four untyped constructor
 * arguments to the types that job expects. The jobs are: saving a backup file to downloads,
 * handing a transport event to its backend, cancelling and rescheduling a work item, writing a
 * session's user id, custom keys and rollouts to files, merging synonym sources and targets into a
 * database, and showing a synonym target picker. The object holds nothing but its constructor
 * fields. If an argument does not match the type the chosen job expects, `run` throws a
 * ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import app.core.BaseActivity
import app.backup.FileCallback
import app.callbacks.MultiCallback
import app.crashlog.MetadataFileStore
import app.crashlog.UserMetadataJson
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.files.FileHelper
import app.metadata.MetadataRequest
import app.net.Closer
import app.results.EventCallback
import app.scheduling.EventScheduler
import app.storage.DownloadSaver
import app.synonym.ContextChecks
import app.synonym.SynonymSource
import app.synonym.TargetPickListener
import app.toast.ToastHelper
import app.transport.EventContext
import app.transport.TransportEvent
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.LogUtils
import ceui.pixiv.pshaft.R
import ceui.pixiv.db.synonym.SynonymDatabase
import ceui.pixiv.db.synonym.SynonymEntity
import ceui.pixiv.db.synonym.SynonymTargetEntity
import kotlin.jvm.internal.Ref
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale

/**
 * Runs one of several background jobs, selected by [id], on the given arguments.
 */
class BackgroundTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val id: Int
) : Runnable {

    /**
     * The generic casts (List, Map) check only the outer type, so a wrong element type shows up
     * later, when an element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any id outside 0–4, negative ones included, falls through to the dialog branch.
        when (id) {
            0 -> downloadBackupFile(
                first as BaseActivity,
                second as String,
                third as FileCallback,
                fourth as FileCallback?
            )
            1 -> {
                val scheduler = first as EventScheduler
                val eventContext = second as EventContext
                val targetName = eventContext.backendName
                val callback = third as EventCallback
                val event = fourth as TransportEvent
                try {
                    val backend = scheduler.backendRegistry.get(targetName)
                    // An unknown backend name is not thrown; it reaches the caller as an
                    // IllegalArgumentException through the callback.
                    if (backend == null) {
                        val error = "Transport backend '" + targetName + "' is not registered"
                        EventScheduler.logger.warning(error)
                        callback.onResult(IllegalArgumentException(error))
                    } else {
                        val context = backend.prepare(event)
                        // The MultiCallback, built with mode 2, is only queued on the scheduler's
                        // executor. The onResult(null) below is therefore reported as soon as the
                        // task is submitted, before it has run.
                        scheduler.executor.execute(
                            MultiCallback(
                                scheduler,
                                eventContext,
                                context,
                                2
                            )
                        )
                        callback.onResult(null)
                    }
                } catch (e: Exception) {
                    EventScheduler.logger.warning("Error scheduling event "+e.message)
                    callback.onResult(e)
                }
            }
            2 -> dispatch(
                first as List<Scheduler>,
                second as WorkGenerationalId,
                third as Configuration,
                fourth as WorkDatabase
            )
            // Writes three independent parts of the session's metadata. Each has its own guard and
            // its own catch, so a failure in one does not stop the others.
            3 -> {
                val request = first as MetadataRequest
                val sessionIdentifier = second as String
                val customEntries = third as Map<String, String>
                val rollouts = fourth as List<String>
                val store = request.metadataStore

                // Persist the user id of the session
                val userIdRef = request.userIdRef
                if (userIdRef.reference != null) {
                    val userId = userIdRef.reference
                    val userMetadataFile = store.fileStore.sessionFile(sessionIdentifier, "user-data")
                    var fileWriter: BufferedWriter? = null
                    try {
                        val userMetadata = UserMetadataJson()
                        userMetadata.put("userId", userId)
                        val metaJsonStr = userMetadata.toString()

                        // `fileWriter` stays null if opening the file throws, and the finally
                        // block hands it to `closeQuietly` either way.
                        fileWriter =
                            BufferedWriter(
                                OutputStreamWriter(
                                    FileOutputStream(userMetadataFile),
                                    MetadataFileStore.CHARSET
                                )
                            )
                        fileWriter.write(metaJsonStr)
                        // Flushing inside the try means a write error reaches the catch here and
                        // is logged with this message.
                        fileWriter.flush()
                    } catch (ex: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", ex)
                    } finally {
                        Closer.closeQuietly(fileWriter, "Failed to close user metadata file.")
                    }
                }
                // An empty map writes nothing, so any earlier key-value file for the session is
                // left as it is.
                if (!customEntries.isEmpty()) {
                    store.writeKeyValues(
                        sessionIdentifier,
                        customEntries,
                        false
                    )
                }
                // Persist the rollouts state of the session
                if (!rollouts.isEmpty()) {
                    val rolloutsStateFile =
                        store.fileStore.sessionFile(sessionIdentifier, "rollouts-state")
                    if (rollouts.isEmpty()) {
                        MetadataFileStore.deleteFile(rolloutsStateFile)
                    } else {
                        var writer: BufferedWriter? = null
                        try {
                            val rolloutsStateJson: String =
                                MetadataFileStore.serializeRollouts(rollouts)

                            writer =
                                BufferedWriter(
                                    OutputStreamWriter(
                                        FileOutputStream(rolloutsStateFile),
                                        MetadataFileStore.CHARSET
                                    )
                                )
                            writer.write(rolloutsStateJson)
                            writer.flush()
                        } catch (ex: Exception) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", ex)
                            // A failed rollouts write deletes the file, so no partly written state
                            // remains. A failed user-data write above leaves its file in place.
                            MetadataFileStore.deleteFile(rolloutsStateFile)
                        } finally {
                            Closer.closeQuietly(writer, "Failed to close rollouts state file.")
                        }
                    }
                }
            }
            // The two IntRefs are counters shared with the caller, who reads the totals after
            // `run` returns.
            4 -> processSources(first as List<SynonymSource>, second as SynonymDatabase, third as Ref.IntRef, fourth as Ref.IntRef)
            else -> showTargetPickerDialog(first as Context, second as String, third as String, fourth as List<SynonymEntity>)
        }
    }

    /**
     * Creates a backup file, lets `onFile` fill it, then copies it to downloads. Only when that
     * copy reports success is a content URI built, under the authority "<package>.provider" (for
     * package "a.b" this is "a.b.provider"), and passed to `onUri`. A failure while filling or
     * saving shows a toast with the exception message, or its class name if there is none.
     * Failures in creating the file or building the URI are only printed.
     */
    private fun downloadBackupFile(
        context: BaseActivity,
        name: String,
        onFile: FileCallback,
        onUri: FileCallback?
    ) {
        try {
            val file = FileHelper.newBackupFile(context, name)
            var saved: Boolean
            try {
                onFile.onDone(file)
                LogUtils.log("downloadBackupFile displayName " + file.name)
                // The returned flag alone decides whether `onUri` is called; a save that returns
                // false fails silently, with no toast.
                saved = DownloadSaver.saveToDownloads(context, file, name)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.show(
                    Shaft.sContext.getString(
                        R.string.save_backup_failed,
                        e.message ?: e.javaClass.simpleName
                    )
                )
                saved = false
            }
            if (saved) {
                val uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    file
                )
                if (onUri != null) {
                    // Posting to the main looper makes `onUri` run on the main thread, whatever
                    // thread ran this task. CallbackRunnable is given mode 0.
                    Handler(Looper.getMainLooper()).post(CallbackRunnable(onUri, 0, uri))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every scheduler cancels by the bare workSpecId, whatever the generation. Then
     * `Schedulers.schedule` hands out work from the database again, so each scheduler drops its
     * current entry before it gets new work.
     */
    private fun dispatch(
        schedulers: List<Scheduler>,
        workId: WorkGenerationalId,
        configuration: Configuration,
        database: WorkDatabase
    ) {
        for (scheduler in schedulers) {
            scheduler.cancel(workId.workSpecId)
        }
        Schedulers.schedule(configuration, database, schedulers)
    }

    /**
     * Merges imported synonym sources into the database. Existing sources are reused, and a target
     * is added only if it differs, ignoring case, from the source name and from every target
     * already stored or already seen. Example: source "Cat" with targets "cat", "Kitty" and "kitty
     * " inserts only "Kitty" and adds 1 to addedTargets.
     */
    private fun processSources(
        sources: List<SynonymSource>,
        dao: SynonymDatabase,
        addedSources: Ref.IntRef,
        addedTargets: Ref.IntRef
    ) {
        for (source in sources) {
            val name = source.name?.trim() ?: ""
            // Null, blank, or names containing an ASCII space or an ideographic space (U+3000) are
            // skipped entirely, together with their targets.
            if (name.isEmpty() || name.contains(' ') || name.contains('\u3000')) {
                continue
            }
            val existing = dao.findSource(name)
            val sourceId: Long
            if (existing != null) {
                sourceId = existing.id
            } else {
                val insertedId = dao.insertSource(SynonymEntity(name))
                // -1 marks an ignored insert. The row is looked up again and used, but it is not
                // counted as added; if it still cannot be found, the source is skipped.
                if (insertedId == -1L) {
                    // The insert was ignored, look the row up again
                    val current = dao.findSource(name) ?: continue
                    sourceId = current.id
                } else {
                    sourceId = insertedId
                    addedSources.element++
                }
            }
            val known = HashSet<String>()
            for (existingTarget in dao.getTargets(sourceId)) {
                // Stored targets are normalized exactly like incoming ones (trim, then lowercase
                // in Locale.ROOT), so comparisons ignore case and surrounding spaces.
                known.add(existingTarget.text.trim().lowercase(Locale.ROOT))
            }
            val lowerName = name.lowercase(Locale.ROOT)
            val targets = source.targets ?: emptyList()
            for (target in targets) {
                val text = target.text?.trim() ?: ""
                if (text.isEmpty()) {
                    continue
                }
                val lowerText = text.lowercase(Locale.ROOT)
                // `known.add` returns false for a repeat, which also drops duplicates inside the
                // same import. The inserted text keeps its original case.
                if (lowerText != lowerName && known.add(lowerText)) {
                    // A blank note is stored as null, not as an empty string.
                    val note = target.note?.trim()?.takeIf { it.isNotEmpty() }
                    dao.insertTarget(SynonymTargetEntity(sourceId = sourceId, text = text, note = note))
                    addedTargets.element++
                }
            }
        }
    }

    /**
     * Does nothing if the context is not usable. The list is one fixed first entry, then the
     * entity names in order, then one fixed last entry, so positions 1..size match
     * entities[position - 1]. The listener receives this same list.
     */
    private fun showTargetPickerDialog(
        context: Context,
        term: String,
        synonym: String,
        entities: List<SynonymEntity>
    ) {
        if (ContextChecks.isUsable(context)) {
            val items = ArrayList<String>(entities.size + 2)
            items.add(context.getString(R.string.synonym_new_target))
            for (entity in entities) {
                items.add(entity.name)
            }
            items.add(context.getString(R.string.synonym_pick_target_by_name))
            val builder = DialogBuilder(context)
            builder.setItems(
                items.toTypedArray<CharSequence>(),
                TargetPickListener(context, items, term, synonym, entities)
            )
            builder.show()
        }
    }
}
