/*
 * Routes many Android and library callbacks through one class. Each instance holds an integer kind
 * and an untyped target, and every callback casts target to the type it needs. Where one interface
 * serves several callers, kind picks the branch. A kind paired with the wrong target shows up only
 * as a ClassCastException when the callback fires, so creators must keep the two in step. Most
 * branches forward to the target's own methods or to shared settings in Shaft. doSend is the
 * exception: it performs a full gzip JSON POST and maps transport failures to status-like
 * responses. Instances hold no state beyond kind and target.
 */
package app.tasks

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.UploadBackend
import batch.BatchRequest
import batch.BatchResponse
import ceui.lisa.activities.ImageDetailActivity
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.utils.SettingsHelper
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.slideshow.SlideshowFragment
import app.chat.ChatFragment
import color.ColorHex
import color.ColorPickerFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import content.ContentListFragment
import java.lang.Runnable as PendingAction
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import dialogs.DialogConfig as ActionDialogBuilder
import app.dialog.ThemedDialogBuilder
import edgetoedge.InsetsApplier
import encoding.EncodingFailure
import errors.Failures
import external.ExternalActionFragment
import filter.FilterFragment
import icons.IconStates
import insetsdispatch.InsetsGroup
import insetsdispatch.InsetsObserver
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ixvero.IxveRoPrepDialog
import app.download2.loadModelInBackground
import util.ViewUtils
import json.JsonConfig
import json.JsonStreamEncoder
import loading.SourceLoader
import manage.ManageAction
import manage.ManageActivity
import manage.ManageFragment
import media.MediaActionListener
import media.MediaPickerFragment
import ceui.pixiv.chat.data.DeliveryStatus
import motion.SlideDirection
import kotlin.Pair as LabeledPair
import prompts.PendingStep
import reactive.EmitterSource
import reactive.SourceRequest
import refresh.RefreshSource
import repo.RepoFragment
import repo.RepoRefreshBlock
import requests.SendRequest
import responses.SendResponse
import richtext.RichEditText
import selection.AttachCallback
import selection.SelectionListener
import tabs.TabsFragment
import tasks.TaskCompleteListener
import tasks.TaskResult
import textinput.EndIconLayout
import timber.log.Timber
import toast.Toasts
import tools.ToolsFragment
import tools.ToolsListener
import tools.ToolsTask
import transport.SendFunction
import work.SuspendAction

/**
 * Only onActivityResult, onFragmentResult, onRefresh, onApplyWindowInsets and onSelected read
 * kind. Every other method ignores kind and assumes a single target type, so calling one of them
 * on an instance built for another purpose fails at the cast.
 */
class MultiListener(val kind: Int, val target: Any) : TaskCompleteListener, RefreshSource, AccessibilityViewCommand,
    SelectionListener, AttachCallback, SwipeRefreshLayout.OnRefreshListener, DialogItemListener, SendFunction,
    FragmentResultListener, OnApplyWindowInsetsListener, ActivityResultCallback<Any?>, EmitterSource {

    /**
     * Runs SourceLoader.load on the calling thread and passes its result to emitter.j, then calls
     * emitter.h. An Exception from either step goes to emitter.i instead, so h is skipped once
     * loading fails.
     */
    override fun subscribe(emitter: androidx.room.w_2) {
        val request = target as SourceRequest
        try {
            emitter.j(SourceLoader.load(request))
            emitter.h()
        } catch (e: Exception) {
            emitter.i(e)
        }
    }

    /**
     * Kind 16 finishes the host activity only when resultCode is -1; any other code leaves it
     * open. Kind 26 and the fallback branch read result as a nullable Uri rather than an
     * ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            16 -> {
                val fragment = target as ExternalActionFragment
                val outcome = result as ActivityResult
                if (outcome.resultCode == -1) { fragment.requireActivity().finish() }
            }
            // The work runs in a coroutine on the dialog's lifecycleScope. A null Uri returns from
            // that coroutine without loading, and a null translateJob skips the call through the
            // safe call.
            26 -> (target as IxveRoPrepDialog).let { dialog -> dialog.lifecycleScope.launch { dialog.translateJob?.loadModelInBackground(dialog.requireContext(), result as Uri? ?: return@launch) } }
            else -> {
                // Every kind not listed above is handled as a media pick. The result is cast to a
                // nullable Uri and forwarded as is, so a null result reaches uriCallback as null.
                // Nothing happens when uriCallback is unset.
                val picker = target as MediaPickerFragment
                val uri = result as Uri?
                picker.uriCallback?.onUri(uri)
            }
        }
    }

    /**
     * Ignores view and arguments and replays the command as an accessibility click on the stored
     * drag handle. It returns whatever performAccessibilityAction reports.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handle = target as BottomSheetDragHandleView
        return ViewCompat.performAccessibilityAction(handle, AccessibilityNodeInfoCompat.ACTION_CLICK, null)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            12 -> {
                val fragment = target as FilterFragment
                // Index 0 means no selection, and any other index n maps to options[n - 1]. For
                // example, idx 3 selects the third option. A missing idx reads as 0 under
                // Bundle.getInt, and an index past the end also yields null through getOrNull.
                val index = result.getInt("idx")
                val options = fragment.getOptions()
                fragment.selectedOption = if (index == 0) null else options.getOrNull(index - 1) as String?
                fragment.applySelection()
            }
            15 -> {
                val fragment = target as ColorPickerFragment
                // A result without hex ends the handler with no change.
                val hex = result.getString("hex") ?: return
                // Saves only when a preset index is still set (not -1) or the stored color, once
                // formatted, differs from hex. For example, with index -1 and a stored color that
                // formats to the same hex, nothing is saved, no toast is shown and the screen
                // stays open.
                if (fragment.editsAccent.value) {
                    if (Shaft.sSettings.getAccentColorIndex() != -1 || ColorHex.format(Shaft.sSettings.getAccentColor()) != hex) {
                        Shaft.sSettings.setAccentColorIndex(-1)
                        Shaft.sSettings.setAccentColor(hex)
                        SettingsHelper.save(Shaft.sSettings)
                        Toasts.show(fragment.getString(R.string.string_428))
                        fragment.requireActivity().finish()
                    }
                } else if (Shaft.sSettings.getThemeColorIndex() != -1 || ColorHex.format(Shaft.sSettings.getThemeColor()) != hex) {
                    Shaft.sSettings.setThemeColor(hex)
                    Shaft.sSettings.setThemeColorIndex(-1)
                    SettingsHelper.save(Shaft.sSettings)
                    SettingsHelper.refreshTheme()
                    Toasts.show(fragment.getString(R.string.string_428))
                }
            }
            else -> {
                // Every other kind is a chat message menu result. A missing action or localKey
                // ends the handler, and an action string not listed below does nothing.
                val chat = target as ChatFragment
                val action = result.getString("action") ?: return
                val localKey = result.getString("localKey") ?: return
                when (action) {
                    "copy" -> {
                        // Finds the message by localKey in the current snapshot of the message
                        // list. If the message is gone or has null text, nothing is copied and no
                        // toast appears.
                        val message = chat.viewModel.store.messages.value.firstOrNull { it.localKey == localKey } ?: return
                        val text = message.text ?: return
                        val context = chat.requireContext()
                        val clipboard = context.getSystemService("clipboard")
                        (clipboard as ClipboardManager).setPrimaryClip(ClipData.newPlainText("message", text))
                        Toasts.showText("已复制")
                    }
                    "reply" -> {
                        val message = chat.viewModel.store.messages.value.firstOrNull { it.localKey == localKey } ?: return
                        val status = message.state
                        val remoteId = message.serverId
                        val viewModel = chat.viewModel
                        // Only a message with a server id and Delivered status becomes the reply
                        // target. Otherwise a warning is logged, with "-" standing in for a
                        // missing id. Either way, the input below still gets focus.
                        if (remoteId != null && status == DeliveryStatus.Delivered) {
                            val replyTarget = viewModel.replyTarget
                            replyTarget.value = message
                        } else {
                            Timber.tag("Chat-VM").w("Reply target not delivered: %s (%s, %s)", message.localKey, status, remoteId ?: "-")
                        }
                        // Focus goes to inputPanel when it exists and falls back to the binding's
                        // etInput field.
                        val inputPanel = chat.inputPanel
                        if (inputPanel != null) {
                            inputPanel.activate()
                        } else {
                            val binding = chat.binding
                            val input = binding.etInput
                            input.requestFocus()
                        }
                    }
                    "delete" -> {
                        // Nothing is deleted here. A confirmation dialog is built instead: its
                        // delete item hands chat, 2 and localKey to MediaActionListener, and its
                        // cancel item uses ToolsListener(22).
                        val builder = ActionDialogBuilder(chat.requireContext(), 0)
                        builder.title = "删除消息"
                        builder.message = "确定要删除这条消息吗？"
                        builder.addItem("取消", 1, ToolsListener(22))
                        builder.addItem("删除", 1, MediaActionListener(chat, 2, localKey))
                        ThemedDialogBuilder.createDialog(builder).show()
                    }
                    "forward" -> {
                        Toasts.showText("转发（TODO）")
                    }
                }
            }
        }
    }

    /**
     * Kind 5 reloads the list view model directly. Every other kind passes the repo view model's
     * scope and a new RepoRefreshBlock, holding that view model and the fragment's context, to
     * vi.a0_2.y.
     */
    override fun onRefresh() {
        when (kind) {
            5 -> {
                val fragment = target as ContentListFragment
                fragment.getListViewModel().reload()
            }
            else -> {
                val fragment = target as RepoFragment
                val viewModel = fragment.getRepoViewModel()
                val context = fragment.requireContext()
                vi.a0_2.y(viewModel.viewModelScope, null, RepoRefreshBlock(viewModel, true, context, null), 3)
            }
        }
    }

    /**
     * The task result is ignored: any completion logs and then dismisses the dialog.
     */
    override fun onComplete(task: TaskResult) {
        val dialog = target as TaskDialog
        Timber.d("Task complete")
        dialog.dismiss()
    }

    /**
     * The key is the first element of the pair at position and may be null. Choosing the tab whose
     * key equals currentKey does nothing. Otherwise selectTab receives the pager's current item
     * together with the new key.
     */
    override fun onItemSelected(position: Int, text: CharSequence) {
        val fragment = target as TabsFragment
        val key = (fragment.tabs[position] as LabeledPair<*, *>).first as String?
        if (key != fragment.currentKey) {
            fragment.selectTab(fragment.getBinding().pager.currentItem, key)
        }
    }

    /**
     * Re-applies the icon state each time the layout is attached, using the layout's tint and the
     * button's current content description.
     */
    override fun onViewAttachedToWindow() {
        val layout = target as EndIconLayout
        val iconButton = layout.iconButton
        IconStates.refresh(iconButton, layout.iconTint, iconButton.contentDescription)
    }

    /**
     * Posts the batch as gzip-compressed JSON and returns a SendResponse holding the status, an
     * optional redirect URL and a next-request delay. Connect and host-lookup failures during the
     * upload become status 500, and encoding or other I/O failures become 400; none of these
     * throw. Failures after the body is sent, such as reading the response code or the body,
     * propagate as IOException.
     */
    @Throws(IOException::class)
    fun doSend(request: SendRequest): SendResponse {
        val backend = target as UploadBackend
        val url = request.url as URL
        val requestTag = nl.d_2.I("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here. A 301, 302 or 307 is handed back to the caller with its
        // Location, at the end of this method.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is sent only when request.apiKey is non-null.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException are subclasses of IOException, so their
        // catches must stay above the generic IOException catch. Otherwise they would be reported
        // as 400 instead of 500.
        try {
            // The use blocks close the gzip stream, which writes its trailer, before the
            // connection's output stream closes. The encoder's writer is flushed first so buffered
            // JSON reaches the gzip stream. The writer itself is never closed.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.encoder
                    val body = request.body as BatchRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    // A new encoder is built for each request from the backend's config, reusing
                    // its object encoders, value encoders, fallback encoder and null-skipping
                    // setting.
                    val config = encoderHolder.config as JsonConfig
                    val encoder = JsonStreamEncoder(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    encoder.encode(body)
                    encoder.finish()
                    encoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            nl.d_2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            nl.d_2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: EncodingFailure) {
            nl.d_2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        } catch (e: IOException) {
            nl.d_2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        }
        // Reading responseCode happens outside the try, so a failure at this point is not mapped
        // to a status.
        val responseCode = connection.responseCode
        val statusTag = nl.d_2.I("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        nl.d_2.w(
            connection.getHeaderField("Content-Type"),
            "CctTransportBackend",
            "Content-Type: %s"
        )
        nl.d_2.w(
            connection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )
        // Any non-redirect status other than 200 returns at once, without reading the body. For
        // example, a 404 gives SendResponse(404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return SendResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val nextRequestMillis = BatchResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    return SendResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // redirects carry the new location
        val headerField = connection.getHeaderField("Location")
        return SendResponse(responseCode, URL(headerField), 0L)
    }

    /**
     * Every branch returns the insets unchanged, so they are not consumed here.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            13 -> {
                val applier = target as InsetsApplier
                applier.apply(insets)
                return insets
            }
            18 -> {
                val fragment = target as SlideshowFragment
                // Padding is set absolutely from fixed dp values plus the current inset, so
                // repeated dispatches do not add up. For example, if dp(12) returns 36 and the top
                // inset is 72, the top padding becomes 108 each time. Left, right and the
                // untouched edge keep their existing padding.
                val bars = insets.getInsets(519)
                val topBar = fragment.topBar
                val top = ViewUtils.dp(12) + bars.top
                topBar.setPadding(topBar.paddingLeft, top, topBar.paddingRight, topBar.paddingBottom)
                val bottomBar = fragment.bottomBar
                val bottom = ViewUtils.dp(20) + bars.bottom
                bottomBar.setPadding(bottomBar.paddingLeft, bottomBar.paddingTop, bottomBar.paddingRight, bottom)
                return insets
            }
            else -> {
                val observer = target as InsetsObserver
                val groups = observer.groups
                val impl = insets
                // Takes the per-side maximum of the two inset types, once for the visible values
                // and once ignoring visibility. The stored values are updated and the groups are
                // checked only when either result differs from the previous dispatch.
                val visible = Insets.max(impl.getInsets(519), impl.getInsets(64))
                val stable = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))
                if (visible != observer.lastInsets || stable != observer.lastStableInsets) {
                    observer.lastInsets = visible
                    observer.lastStableInsets = stable
                    for (i in groups.size - 1 downTo 0) {
                        val entries = (groups[i] as InsetsGroup).entries
                        val last = entries.size - 1
                        if (last >= 0) {
                            throw Failures.forElement(last, entries)
                        }
                    }
                }
                return insets
            }
        }
    }

    /**
     * Cancels the stored Job without a cause.
     */
    fun cancel() {
        val handle = target as Job
        handle.cancel(null)
    }

    /**
     * Every branch dismisses the dialog. Kinds 7, 8 and 9 each then continue their pending step.
     */
    override fun onSelected(dialog: DialogHandle) {
        when (kind) {
            7 -> {
                val step = target as PendingStep
                dialog.dismiss()
                step.proceed()
            }
            8 -> {
                val step = target as PendingStep
                dialog.dismiss()
                step.proceed()
            }
            9 -> {
                val step = target as PendingStep
                dialog.dismiss()
                step.proceed()
            }
            11 -> {
                val action = target as PendingAction
                // Kind 11 stores the acknowledgement flag before running the action. If
                // sPreferences is null, the flag is skipped but the action still runs.
                Shaft.sPreferences?.edit()?.putBoolean("sensitive_content_gate_acked", true)?.apply()
                dialog.dismiss()
                action.run()
            }
            21 -> {
                val activity = target as ImageDetailActivity
                dialog.dismiss()
                // The panel is collapsed before the activity exits downward.
                activity.getPanelController().collapse()
                activity.exitTowards(SlideDirection.DOWN)
            }
            22 -> {
                val fragment = target as ToolsFragment
                dialog.dismiss()
                val applicationContext = fragment.requireContext().applicationContext
                // The tools task receives the application context and is started through vi.a0_2.y
                // in the fragment's view lifecycle scope.
                vi.a0_2.y(
                    fragment.viewLifecycleOwner.lifecycleScope,
                    null,
                    ToolsTask(fragment, applicationContext, null, 1),
                    3
                )
            }
            24 -> {
                val activity = target as ManageActivity
                dialog.dismiss()
                vi.a0_2.y(
                    activity.lifecycleScope,
                    null,
                    SuspendAction(29, activity, null),
                    3
                )
            }
            25 -> {
                val fragment = target as ManageFragment
                dialog.dismiss()
                vi.a0_2.y(fragment.lifecycleScope, null, ManageAction(0, fragment, null), 3)
            }
            else -> {
                // Any other kind starts TemplateActivity with a dataType extra and only then
                // dismisses the dialog, the reverse of the order used in the other branches.
                val activity = target as Activity
                activity.startActivity(
                    Intent(activity, TemplateActivity::class.java).putExtra(
                        "dataType",
                        "借号用量"
                    )
                )
                dialog.dismiss()
            }
        }
    }

    /**
     * Wraps content committed by the IME as a ContentInfoCompat and sends it through the edit
     * text's receive-content pipeline.
     */
    fun onCommitContent(content: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val editText = target as RichEditText
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // the IME asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags and 1) != 0) {
            // If the permission request throws, the content is rejected with false and nothing is
            // inserted.
            try {
                content.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // The wrapped input info travels in a copy of opts, so the caller's Bundle is left
            // unchanged. A null opts gets a fresh Bundle.
            val parcelable = content.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable
            )
        }
        // The ClipData holds a single item, the content URI, under the IME's description. The link
        // URI and extras are set separately on the builder.
        val clipData = ClipData(
            content.getDescription(),
            ClipData.Item(content.getContentUri())
        )
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        val builder = ContentInfoCompat.Builder(clipData, 2)
        builder.setLinkUri(content.getLinkUri())
        builder.setExtras(extras)
        // True only when performReceiveContent returns null. Any non-null leftover is reported as
        // not handled.
        return ViewCompat.performReceiveContent(editText, builder.build()) == null
    }
}
