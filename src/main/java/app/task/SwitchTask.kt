/*
 * Runs one of thirteen actions chosen by `kind`, using the three captured values as that action's
 * inputs. Three branches only build log message strings. The others change view state, run media
 * scans, open viewers or dialogs, animate a slideshow crossfade, or load a detection model session
 * once under a write lock. Each branch casts the captured values to the types it expects on every
 * call, so a value triple that does not match its kind throws ClassCastException. The only state
 * kept across calls lives in the objects passed in, such as the fragment's current animator or the
 * detector's session.
 */
package app.task

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import ai.onnxruntime.TensorInfo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import ceui.lisa.activities.Shaft
import ceui.lisa.activities.UserActivityV3
import ceui.lisa.utils.Settings
import ceui.pixiv.ui.slideshow.SlideshowFragment

import app.download2.ModelInfo as DetectionModel
import detection.DetectorSetup
import detection.DownloadListener
import app.ixvero.ProfileEditFragment as ModelStorage

import dialogs.UserDialogs

import androidx.documentfile.provider.DocumentFile as DocumentEntry

import editor.TextEditFragment

import filters.ActivationRule

import forms.FieldOptions

import app.download2.DownloadQueueViewModel
import app.refresh.UserListFragment

import app.download2.IllustItem

import imaging.ImageRequest as LoadResult

import java.io.File

import kotlin.concurrent.write

import logging.AppLog

import media.MediaStoreWriter as DocumentScanTask
import media.MediaStoreWriter as FileScanTask
import media.PagingRepository
import media.TaskGroup

import menus.MenuState

import reader.ReaderBackCallback

import readerstate.ReaderUiState

import search.SearchOptionsFragment

import tiles.TileLoadTask

import transitions.CrossfadeEndListener

import app.network.response.Illust.User as UserInfo

import bindings.ViewBindings

import subsampling.AnimatableSubsamplingResult as AnimatedImageFailure
import app.subsampling.SubsamplingEngine.ImageSource as SubsamplingSource
import tile.Tile as TileSpec

// One callable whose behaviour is chosen by kind; first, second and third are its captured values.
class SwitchTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any {
    /**
     * Drops its first argument and forwards the other four unchanged.
     */
    constructor(unused: Any?, first: Any?, second: Any?, third: Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Returns a String for kinds 0, 4 and 5 and Unit for all other kinds.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Only the wording changes with the error: an AnimatedImageFailure gives the
                // animated-image text, and any other value, null included, gives "unknown error".
                val error = first
                val result = second as LoadResult
                val drawable = third as Drawable?
                "SketchZoomImageView. setSubsamplingImage failed. " +
                    (if (error is AnimatedImageFailure) "Animated images do not support subsampling" else "unknown error") +
                    ". result=" + result + ", drawable=" + drawable + ". uri='" + result.key + "'"
            }

            1 -> {
                val callback = first as ReaderBackCallback
                val uiState = second as ReaderUiState
                val menuState = third as MenuState
                // Back handling stays on while either the panel or the menu is showing; when both
                // are false the callback is disabled and the back press goes past it.
                callback.isEnabled = uiState.panelVisible || menuState.open
                Unit
            }

            2 -> {
                val mimeType = first as String?
                val file = second as File
                val task = third as FileScanTask
                val context: Context = task.context
                val settings: Settings? = Shaft.sSettings
                // Stamping needs settings to exist, stamping to be enabled and an image type; for
                // example "video/mp4" or a null type takes the plain scan in the else branch.
                if (settings?.isImageStampEnabled() == true && mimeType != null && mimeType.startsWith("image/")) {
                    val stamp = PagingRepository.nextStamp()
                    PagingRepository.applyStamp(file, stamp)
                    // The TaskGroup built from the task and the stamp is passed as the scan
                    // completion listener.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.absolutePath),
                        arrayOf(mimeType),
                        TaskGroup(task, stamp)
                    )
                } else {
                    // Scans with no completion listener, and the mime type is passed on as given,
                    // even when it is null.
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
                }
                Unit
            }

            3 -> {
                val task = first as DocumentScanTask
                val document = second as DocumentEntry
                val mimeType = third as String?
                val uri: Uri = document.getUri()
                // Resolves an external storage document uri to a file system path, null when it can't be resolved.
                val path = runCatching {
                    // Only external storage documents are resolved; any other authority leaves the
                    // path null, so nothing is stamped or scanned.
                    if (uri.authority == "com.android.externalstorage.documents") {
                        val documentId = DocumentsContract.getDocumentId(uri)!!
                        // The limit of 2 keeps any further colons inside the path, for example
                        // "primary:Pictures/a:b.png" splits into "primary" and "Pictures/a:b.png".
                        val parts = documentId.split(":", limit = 2)
                        if (parts.size == 2) {
                            val volume = parts[0]
                            val relativePath = parts[1]
                            // Any volume other than primary, checked without case, maps under
                            // /storage, for example "1234-ABCD" becomes "/storage/1234-ABCD".
                            val root = if (volume.equals("primary", ignoreCase = true)) {
                                Environment.getExternalStorageDirectory().absolutePath
                            } else {
                                "/storage/$volume"
                            }
                            File(root, relativePath).absolutePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.getOrNull()
                if (path != null) {
                    val settings: Settings? = Shaft.sSettings
                    if (settings?.isImageStampEnabled() == true && mimeType != null && mimeType.startsWith("image/")) {
                        // The stamp path does not start a media scan in this branch.
                        PagingRepository.stampNow(File(path))
                    } else {
                        MediaScannerConnection.scanFile(task.context, arrayOf(path), arrayOf(mimeType), null)
                    }
                }
                Unit
            }

            4 -> {
                val caller = first as String?
                val result = second as Result<*>
                val source = third as SubsamplingSource
                "SubsamplingEngine. resetTileDecoder:$caller. failed. ${result.exceptionOrNull()}. '${source.key()}'"
            }

            5 -> {
                val bitmap = first as Bitmap?
                val tile = second as TileSpec?
                val task = third as TileLoadTask
                "TileManager. loadTile. canceled. bitmap=$bitmap, $tile. '${task.source}'"
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val itemsProvider = first as () -> Any?
                val fragment = second as DownloadQueueViewModel
                val item = third as IllustItem
                val items = itemsProvider() as List<*>
                // The item is matched by illust id, not by identity. If no item matches, found is
                // -1 and the viewer opens at position 0. Any element that is not an IllustItem
                // throws during the search.
                val found = items.indexOfFirst { (it as IllustItem).illust.id == item.illust.id }
                val position = if (found >= 0) found else 0
                // Hands the viewer a fresh ArrayList copy of the list, which the provider builds
                // again on each call.
                ViewBindings.open(fragment.requireContext(), ArrayList(items), position)
                Unit
            }

            7 -> {
                val fragment = first as UserListFragment
                val users = second as ArrayList<*>
                val user = third as UserInfo
                // Uses the child fragment manager, so the dialog belongs to this fragment.
                val fragmentManager: FragmentManager = fragment.childFragmentManager
                UserDialogs.show(fragmentManager, users, user)
                Unit
            }

            8 -> {
                val editText = first as EditText
                val options = second as FieldOptions
                val counterView = third as TextView
                // Recomputes the counter from the full current text on every call.
                TextEditFragment.updateCounter(editText.text.toString(), options, counterView)
                Unit
            }

            9 -> {
                val fragment = first as SlideshowFragment
                val incoming = second as ImageView
                val outgoing = third as ImageView
                // Skips the crossfade when the fragment is detached or its view is gone.
                if (fragment.isAdded && fragment.view != null) {
                    // Cancels any crossfade still running, so two fades never drive the same views
                    // at once.
                    fragment.crossfadeAnimator?.cancel()
                    SlideshowFragment.resetTransform(incoming)
                    // Hides the incoming image after its transform is reset and before any
                    // animator starts, so it fades in from zero.
                    incoming.alpha = 0.0f
                    val panAnimator = fragment.createPanAnimator(incoming)
                    val property = View.ALPHA
                    val fadeIn = ObjectAnimator.ofFloat(incoming, property, 0.0f, 1.0f)
                    // Starts from the outgoing image's current alpha, so a fade that was cut off
                    // goes on without a jump.
                    val fadeOut = ObjectAnimator.ofFloat(outgoing, property, outgoing.alpha, 0.0f)
                    val crossfade = AnimatorSet()
                    crossfade.duration = 700L
                    crossfade.interpolator = LinearInterpolator()
                    crossfade.playTogether(fadeIn, fadeOut)
                    // The end listener gets the outgoing view and the pan animator.
                    crossfade.addListener(CrossfadeEndListener(fragment, outgoing, panAnimator))
                    // Stored so that the next call can cancel it.
                    fragment.crossfadeAnimator = crossfade
                    crossfade.start()
                }
                Unit
            }

            10 -> {
                val activity = first as UserActivityV3
                val bannerUrl = second as String?
                val user = third as UserInfo
                // The cache key is built from the user id, for example id 42 gives
                // "user_42_profile_banner".
                activity.loadBanner(bannerUrl, "user_${user.id}_profile_banner")
                Unit
            }

            11 -> {
                val view = first as TextView
                val rule = second as ActivationRule
                val fragment = third as SearchOptionsFragment
                // Evaluates the rule against the currently selected value; a non-Boolean result
                // throws on the cast.
                view.isActivated = rule.evaluate(fragment.viewModel.state.selected.value) as Boolean
                Unit
            }

            else -> {
                val setup = first as DetectorSetup
                val listener = second as DownloadListener
                val model = third as DetectionModel
                val downloader = setup.downloader
                val app = setup.app
                // Called before the lock is taken, on every call, including calls where a session
                // already exists.
                downloader.ensureModel(app, listener)
                val detector = setup.detector
                // The session is checked inside the write lock, so only the first caller creates
                // it and later callers fall through.
                detector.lock.write {
                    if (detector.session == null) {
                        val modelDir = ModelStorage.getModelDir(app, model)
                        // Loads the first listed model file; an empty file list throws
                        // NoSuchElementException.
                        val modelFile = File(modelDir, model.files.first())
                        val environment = OrtEnvironment.getEnvironment()
                        detector.environment = environment
                        // `use` closes the options once createSession returns, and the session
                        // runs with 4 intra-op threads.
                        detector.session = OrtSession.SessionOptions().use { options ->
                            options.setIntraOpNumThreads(4)
                            AppLog.tree.debug("CTD: loading ${modelFile.absolutePath}")
                            environment.createSession(modelFile.absolutePath, options)
                        }
                        val inputNames: Set<String> = detector.session!!.inputNames
                        // Falls back to "images" when the model reports no input names.
                        detector.inputName = inputNames.firstOrNull() ?: "images"
                        // Output index, name and shape of every tensor output.
                        val outputs = detector.session!!.outputInfo.entries.toList().mapIndexedNotNull { index, entry ->
                            val shape = (entry.value.info as? TensorInfo)?.shape
                            // Outputs that are not tensors are dropped, but each kept entry keeps
                            // its position in the full output list as its index.
                            if (shape != null) Triple(index, entry.key, shape) else null
                        }
                        AppLog.tree.debug("CTD: outputs ${outputs.map { "" + it.second + it.third.asList() }}")
                        // The block output is 3-D with 5 to 16 values per entry.
                        val blkOutput = outputs.firstOrNull { it.third.size == 3 && it.third[2] in 5L..16L }
                        if (blkOutput != null) {
                            detector.blkOutputIndex = blkOutput.first
                            // The mask output is the largest single-channel 4-D output.
                            val maskOutput = outputs.filter { it.third.size == 4 && it.third[1] == 1L }
                                .maxByOrNull { it.third[2] * it.third[3] }
                            if (maskOutput != null) {
                                detector.maskOutputIndex = maskOutput.first
                                AppLog.tree.debug(
                                    "CTD: mask output ${maskOutput.second} ${maskOutput.third[2]}x${maskOutput.third[3]}"
                                )
                                // Returns from invoke itself; `write` is inline, and the lock is
                                // released on the way out.
                                return Unit
                            }
                            // -1 marks that no mask output exists, while the session and block
                            // index stay set.
                            detector.maskOutputIndex = -1
                            AppLog.tree.warn("CTD: no mask output found")
                            return Unit
                        }
                        // Closes and clears the session before throwing, so the next call loads
                        // the model again. The exception releases the lock as it leaves.
                        detector.session?.close()
                        detector.session = null
                        throw IllegalStateException(
                            "CTD: no 3-D blk output found among " + outputs.map { it.second to it.third.asList() }
                        )
                    }
                }
                Unit
            }
        }
    }
}
