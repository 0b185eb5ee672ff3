/*
 * One invokable object stands in for many single-argument callbacks. The constructor's kind
 * selects a branch in invoke, and target is the object that branch works on, so each call site
 * builds SwitchLambda(kind, target) and passes it wherever a function of one value is expected.
 * invoke casts both target and the argument to the types its branch expects, so a mismatched kind,
 * target or argument throws ClassCastException when the callback runs. Branches refresh sheet and
 * fragment views, forward picks to a parent fragment, copy results into engine or gesture state,
 * or return looked-up values. Any kind other than 0 to 28 falls through to the final reading-state
 * branch.
 */
package common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.fragments.SheetListAdapter
import ceui.lisa.utils.SearchParams
import ceui.pixiv.db.queue.DownloadTask
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.detail.UgoiraPlayerView
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import tagedit.TagEditAction
import tagedit.TagEditPhase
import tagedit.TagEditSheet
import tagedit.TagEditState
import util.ViewUtils

// 以 kind 区分多个单参数回调，target 为各回调捕获的对象
class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Kinds are tested in order from 0. The return type depends on the branch: most return Unit,
     * kinds 19 and 21 return true, and kinds 1, 9, 27 and the fallback return a value. A caller
     * must read the result according to the kind it created.
     */
    override fun invoke(p: Any?): Any? {
        val captured = this.target
        val branch = this.kind
        // Kind 0 turns a CheckResult into a check state and hands it to the captured callback. For
        // example, CheckResultFlag(true) becomes CheckStates.POSITIVE, CheckResultFlag(false)
        // becomes NEGATIVE, and CheckResultTime keeps its value inside CheckStateTime.
        if (branch == 0) {
            val callback = captured as (Any?) -> Any?
            val t = p as CheckResult
            // This when expression has no else branch, so it compiles only while these three cases
            // cover every CheckResult. A new subtype needs its own case here.
            val source = when (t) {
                CheckResultNone -> CheckStates.NONE
                is CheckResultFlag ->
                    if (t.value) CheckStates.POSITIVE
                    else CheckStates.NEGATIVE
                is CheckResultTime -> CheckStateTime(t.value)
            }
            callback(source)
            return Unit
        } else if (branch == 1) {
            // Kind 1 formats one element of a serial descriptor as "name: serialName". For
            // example, element 0 named id of type kotlin.Int gives "id: kotlin.Int". p must be a
            // valid element index of the descriptor.
            val descriptor = captured as kotlinx.serialization.descriptors.SerialDescriptor
            val index = p as Int
            return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        } else if (branch == 2) {
            val sheet = captured as sheets.AnnotationsSheet
            // Kind 2 treats a null list as empty, so the sheet shows its empty text instead of
            // failing.
            val notes = (p as List<Any?>?) ?: emptyList()
            val binding = sheet.binding
            // The count is set before the branch, so an empty list shows a count of 0. Here and
            // below, binding!! requires the sheet's views to exist when this runs.
            binding!!.count.setText(sheet.getString(R.string.annotations_count, notes.size))
            // Exactly one of the empty text and the list is visible after this if/else.
            if (notes.isEmpty()) {
                sheet.binding!!.empty.setText(sheet.getString(R.string.annotations_empty))
                sheet.binding!!.empty.visibility = View.VISIBLE
                sheet.binding!!.list.visibility = View.GONE
            } else {
                sheet.binding!!.empty.visibility = View.GONE
                sheet.binding!!.list.visibility = View.VISIBLE
                val recyclerView = sheet.binding!!.list
                // as? gives null when the parent is not an AnnotationsHost, and the adapter then
                // receives null as its data source.
                val dataSource = sheet.parentFragment as? sheets.AnnotationsHost
                val delFun = sheets.AnnotationsAction(sheet, 1)
                // The final adapter argument is 1 here and 2 in kind 3; otherwise the two sheets
                // build their adapters the same way.
                recyclerView.setAdapter(SheetListAdapter(notes, dataSource, delFun, 1))
            }
            return Unit
        } else if (branch == 3) {
            val sheet = captured as sheets.BookmarksSheet
            // Kind 3 mirrors kind 2 for the bookmarks sheet, with its own views, strings and host
            // type.
            val artworks = (p as List<Any?>?) ?: emptyList()
            val binding = sheet.binding
            binding!!.countView.setText(sheet.getString(R.string.bookmarks_count, artworks.size))
            if (artworks.isEmpty()) {
                sheet.binding!!.emptyView.setText(sheet.getString(R.string.bookmarks_empty))
                sheet.binding!!.emptyView.visibility = View.VISIBLE
                sheet.binding!!.listView.visibility = View.GONE
            } else {
                sheet.binding!!.emptyView.visibility = View.GONE
                sheet.binding!!.listView.visibility = View.VISIBLE
                val recyclerView = sheet.binding!!.listView
                val dataSource = sheet.parentFragment as? sheets.BookmarksHost
                val delFun = sheets.BookmarksAction(sheet, 1)
                recyclerView.setAdapter(SheetListAdapter(artworks, dataSource, delFun, 2))
            }
            return Unit
        } else if (branch == 4) {
            // Kind 4 jumps to the chosen entry's index only when the parent is a TocHost. It
            // passes false as the second argument.
            val sheet = captured as sheets.TocSheet
            val note = p as toc.TocEntry
            val ds = sheet.parentFragment as? sheets.TocHost
            if (ds != null) {
                (ds as reader.ReaderFragment).jumpTo(note.index, false)
            }
            // The sheet is dismissed whether or not the jump happened.
            sheet.dismiss()
            return Unit
        } else if (branch == 5) {
            // Kind 5 passes the chosen format together with the dialog's tag. If the parent is not
            // a ValueReceiver, the choice is dropped. The dialog closes in both cases.
            val sheet = captured as app.download.format.DownloadFormatDialog
            val selectedItem = p as app.download.format.DownloadFormat
            (sheet.parentFragment as? app.illust.ValueReceiver)?.onFormatSelected(selectedItem, sheet.tag)
            sheet.dismiss()
            return Unit
        } else if (branch == 6) {
            // Kind 6 styles a bound card cell from the fragment's palette.
            val fragment = captured as spotlight.SpotlightFragment
            val cell = p as holders.BoundHolder
            val itemBinding = cell.binding as databinding.ItemCardBinding
            val originalText = itemBinding.cardRoot
            val centerText = itemBinding.badge
            // Sizes are converted from dp to pixels by density. At density 2.75, (1 * dp).toInt()
            // gives 2 and 28 * dp gives 77f.
            val dp = originalText.getResources().getDisplayMetrics().density
            originalText.setBackground(fragment.palette.cardBackground((1 * dp).toInt(), (28.0f * dp)))
            // Clipping to the outline keeps the card's children inside the outline of its new
            // background.
            originalText.setClipToOutline(true)
            centerText.setBackground(fragment.palette.pillBackground((999.0f * dp)))
            centerText.setTextColor(fragment.palette.badgeText)
            itemBinding.title.setTextColor(fragment.palette.titleText)
            itemBinding.subtitle.setTextColor(fragment.palette.accent)
            // The click handler captures both the fragment and this holder.
            ViewUtils.setOnClick(originalText, callbacks.DispatchLambda(fragment, 17, cell))
            return Unit
        } else if (branch == 7) {
            // Kind 7 selects the tab first and then calls updateTabs, so updateTabs runs with the
            // new position already selected.
            val fragment = captured as tabs.TabsFragment
            val position = p as Int
            fragment.selectTab(position)
            fragment.updateTabs()
            return Unit
        } else if (branch == 8) {
            // Kind 8 stores the throwable in a shared Ref.ObjectRef. Code holding the same Ref can
            // read it after this callback has run.
            val completionStage = captured as Ref.ObjectRef<Any?>
            completionStage.element = p as Throwable
            return Unit
        } else if (branch == 9) {
            val it = captured as files.FileIndex
            // Kind 9 returns the first component of the pair that find returns for p, which may be
            // null. The result is null when find returns null.
            return it.find(p as Int?)?.first as File?
        } else if (branch == 10) {
            // Kind 10 ignores its argument and only reloads.
            val loader = captured as tagedit.TagLoader
            loader.reload()
            return Unit
        } else if (branch == 11) {
            // Kind 11 redraws the whole tag-edit sheet from one TagEditState. If the binding is
            // null, nothing is touched and Unit is still returned.
            val sheet = captured as TagEditSheet
            val uiState = p as TagEditState
            val step = uiState.phase
            val binding = sheet.binding
            if (binding != null) {
                val primaryResultButton = binding.actionButton
                val resultAction = uiState.action
                val draftName = uiState.pendingDelete
                val pickerPresent = uiState.saving

                // The Content phase shows the scroll area, footer and divider and hides the status
                // container. Every other phase does the reverse, so the two groups are never
                // visible together.
                val progressStep = step == TagEditPhase.Content
                binding.contentScroll.setVisibility(if (progressStep) View.VISIBLE else View.GONE)
                binding.contentFooter.setVisibility(if (progressStep) View.VISIBLE else View.GONE)
                binding.divider.setVisibility(if (progressStep) View.VISIBLE else View.GONE)

                binding.statusContainer.setVisibility(if (progressStep) View.GONE else View.VISIBLE)
                if (!progressStep) {
                    // 判定是否为 Loading 状态
                    val loadingProgress = step == TagEditPhase.Loading
                    // Outside Content, the spinner shows only in the Loading phase. Other phases
                    // show only the message and an optional action button.
                    binding.loadingIndicator.setVisibility(if (loadingProgress) View.VISIBLE else View.GONE)
                    val titleTextResolver = binding.statusText
                    // A null message clears the text, so no text from an earlier state remains.
                    titleTextResolver.setText(uiState.message ?: "")

                    val isResultActionVisible = resultAction != null
                    primaryResultButton.setVisibility(if (isResultActionVisible) View.VISIBLE else View.GONE)

                    // The button is hidden when there is no action, and its text is also set to
                    // "". Each non-null action maps to its own string resource.
                    val s = when (resultAction) {
                        null -> ""
                        TagEditAction.Retry -> sheet.getString(R.string.retry)
                        TagEditAction.ConfirmLogin -> sheet.getString(R.string.street_web_login_confirm)
                    }
                    primaryResultButton.setText(s)
                } else {

                    // While saving, the progress bar shows, and the submit button, the input and
                    // its layout are disabled. This blocks a second submit until the state
                    // changes.
                    val isLoading: Boolean = pickerPresent

                    binding.savingProgress.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
                    val submitButton = binding.submitButton
                    submitButton.setEnabled(!isLoading)
                    binding.tagInput.setEnabled(!isLoading)
                    binding.tagInputLayout.setEnabled(!isLoading)
                    // A pending delete name swaps the add row for the confirm row, and the confirm
                    // text includes that name. Exactly one of the two rows is visible.
                    binding.addContainer.setVisibility(if (draftName == null) View.VISIBLE else View.GONE)
                    binding.deleteConfirmContainer.setVisibility(if (draftName != null) View.VISIBLE else View.GONE)
                    if (draftName != null) {
                        binding.deleteConfirmText.text = sheet.getString(R.string.work_tag_edit_delete_confirm, draftName)
                    }
                    val tags = uiState.tags
                    val flexbox = sheet.binding
                    if (flexbox != null) {
                        val container = flexbox.tagFlexbox

                        // 先清理之前的 Chip，防止重复叠加
                        container.removeAllViews()
                        // The placeholder depends on the raw list size, but tags with blank names
                        // are skipped below. A list holding only blank names therefore shows
                        // neither chips nor the placeholder.
                        val isEmptyPlaceholder = tags.isEmpty()
                        val placeholder = flexbox.emptyText
                        // 处理空状态提示文本的可见性
                        placeholder.visibility = if (isEmptyPlaceholder) View.VISIBLE else View.GONE

                        for (tag in tags) {
                            val translation = tag.name()
                            // Tags whose name is null or blank get no chip.
                            if (translation.isNullOrBlank()) continue

                            val label = tag.name() ?: ""
                            val isExcluded = tag.isExcluded()
                            val density = sheet.resources.getDisplayMetrics().density

                            // The minimum height of 38 and the icon gap of 6 go through
                            // ViewUtils.dp. Radius, stroke and padding below are scaled by the
                            // sheet's density directly.
                            val textHeight = (38)

                            val context = sheet.requireContext()

                            val view = TextView(context).apply {
                                setTextSize(13.5f)
                                setGravity(Gravity.CENTER_VERTICAL)
                                setTypeface(Typeface.DEFAULT)
                                setIncludeFontPadding(false)
                                setMinHeight(ViewUtils.dp(textHeight))
                                setCompoundDrawablePadding(ViewUtils.dp(6))
                                setClickable(true)
                                setFocusable(true)
                                val original = tag.name() ?: ""
                                val rich = SpannableStringBuilder(original)
                                // A translation is shown only when it is non-empty and differs
                                // from the name. For example, name "cat" with translation "猫"
                                // shows "cat  猫", and the appended part takes the secondary colour
                                // at 92% size.
                                val translation = run {
                                    val value = tag.translatedName()
                                    if (value.isNullOrEmpty() || value == original) null else value
                                }
                                if (translation != null) {
                                    // start is read before appending, so both spans cover the two
                                    // spaces and the translation but never the original name.
                                    val start = rich.length
                                    rich.append("  ").append(translation)
                                    rich.setSpan(
                                        ForegroundColorSpan(sheet.currentPalette().secondaryText),
                                        start, rich.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    rich.setSpan(
                                        RelativeSizeSpan(0.92f),
                                        start, rich.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                setText(rich)
                                val drawable = GradientDrawable().apply {
                                    shape = GradientDrawable.RECTANGLE
                                    // A radius of 999 dp is far larger than the chip's height,
                                    // which gives the chip round ends.
                                    cornerRadius = (999f * density)
                                    val palette = sheet.currentPalette()
                                    setColor(if (isExcluded) palette.accentFill else palette.surfaceFill)
                                    // The stroke is 1.5 dp for excluded tags and 1 dp otherwise,
                                    // rounded to whole pixels with a floor of 1. At density 2, the
                                    // widths are 3 and 2. At density 0.4, the 1 dp stroke is 0.4,
                                    // rounds to 0, and is raised to 1.
                                    val rawStrokeWidth = (if (isExcluded) 1.5f else 1f) * density
                                    val strokeWidth = rawStrokeWidth.roundToInt().coerceAtLeast(1)
                                    val palette1 = sheet.currentPalette()
                                    setStroke(strokeWidth, if (isExcluded) palette1.accentStroke else palette1.outlineStroke)
                                }
                                this.setBackground(drawable)
                                setTextColor(if (isExcluded) sheet.currentPalette().accent else sheet.requireContext().getColor(R.color.v3_text_2))
                                // Only excluded tags load a close icon. Others get null, so no end
                                // drawable is shown.
                                val drawable1 = if (isExcluded) drawing.DrawableLoader.load(sheet.requireContext(), R.drawable.ic_close_black_24dp) else null

                                val closeIcon = run {
                                    val size = (15)
                                    val drawable4 = drawable1
                                    // mutate gives this chip its own drawable state, so tinting it
                                    // does not change the same icon used elsewhere.
                                    val mutated = if (isExcluded) {
                                        if (drawable4 != null) drawable4.mutate() else null
                                    } else null
                                    mutated?.also {
                                        // setCompoundDrawablesRelative uses the drawable's
                                        // existing bounds, so the icon is sized to 15 dp here
                                        // before it is attached.
                                        it.setBounds(0, 0, ViewUtils.dp(size), ViewUtils.dp(size))
                                        it.setTint(sheet.currentPalette().accent)
                                    }
                                }
                                setCompoundDrawablesRelative(null, null, closeIcon, null)
                                val vGap = (8 * density).roundToInt()
                                val startPadding = (15 * density).roundToInt()
                                // Excluded chips use 12 dp end padding instead of 15, on the side
                                // that holds the close icon.
                                val endPadding = ((if (isExcluded) 12 else 15) * density).roundToInt()
                                setPaddingRelative(startPadding, vGap, endPadding, vGap)
                                // flexShrink 0 asks the flex layout not to shrink the chip below
                                // its measured size. Each chip also gets 8 dp of end and bottom
                                // margin.
                                layoutParams = flex.FlexItemParams().apply {
                                    marginEnd = ViewUtils.dp(8)
                                    bottomMargin = ViewUtils.dp(8)
                                    flexShrink = 0.0f
                                }
                                // The listener captures the exclusion state, the sheet and the
                                // label as they were at build time.
                                setOnClickListener(TagClickListener(
                                        isExcluded, sheet, label, 2))
                            }
                            // Chips are added in the order of uiState.tags, after the earlier
                            // removeAllViews, so each state redraw rebuilds the whole set.
                            container.addView(view)
                        }
                    }
                }
            }
            return Unit
        } else if (branch == 12) {
            val playerView = captured as UgoiraPlayerView
            // Kind 12 shows the given bitmap as the player's current frame.
            playerView.frameView.setImageBitmap(p as Bitmap)
            return Unit
        } else if (branch == 13) {
            val fragment = captured as ui.feed.PrimeTagsFragment
            val msg = p as holders.BoundHolder
            (msg.binding as databinding.ItemWorkBinding).actionButton.setOnClickListener(tagedit.ItemClickListener(fragment, 9, msg))
            return Unit
        } else if (branch == 14) {
            // Kind 14 copies every field of the result into the engine's observable values, one
            // after another. Each float rectangle is paired with an integer one produced by the
            // same helper from that rectangle.
            val engine = captured as app.zoomable.ZoomableEngine
            val t = p as app.engine.ApiResult
            engine.transform.value = t.transform
            engine.baseTransform.value = t.baseTransform
            engine.userTransform.value = t.userTransform
            engine.minScale.value = t.minScale
            engine.mediumScale.value = t.mediumScale
            engine.maxScale.value = t.maxScale
            engine.baseDisplayRect.value = t.baseDisplayRect
            engine.baseDisplayIntRect.value = com.bumptech.glide.d_2.a0(t.baseDisplayRect)
            engine.displayRect.value = t.displayRect
            engine.displayIntRect.value = com.bumptech.glide.d_2.a0(t.displayRect)
            engine.contentBaseVisibleRect.value = t.contentBaseVisibleRect
            engine.contentBaseVisibleIntRect.value = com.bumptech.glide.d_2.a0(t.contentBaseVisibleRect)
            engine.contentVisibleRect.value = t.contentVisibleRect
            engine.contentVisibleIntRect.value = com.bumptech.glide.d_2.a0(t.contentVisibleRect)
            // The raw source scale factor is wrapped in ScaleFactor before it is stored.
            engine.sourceScaleFactor.value = app.zoomcore.ScaleFactor(t.sourceScaleFactor)
            engine.sourceVisibleRect.value = t.sourceVisibleRect
            engine.sourceVisibleIntRect.value = com.bumptech.glide.d_2.a0(t.sourceVisibleRect)
            engine.userOffsetBounds.value = t.userOffsetBounds
            engine.userOffsetIntBounds.value = com.bumptech.glide.d_2.a0(t.userOffsetBounds)
            engine.scrollEdge.value = t.scrollEdge
            engine.continuousTransformType.value = t.continuousTransformType
            return Unit
        } else if (branch == 15) {
            // Kind 15 launches the import picker with the given intent. Any exception is caught
            // and shown as a toast that includes its message, or an empty string when the message
            // is null.
            val fragment = captured as downloads.DownloadManagerFragment
            val it = p as Intent
            try {
                fragment.importPicker.launch(it)
            } catch (e: Exception) {
                toast.Toasts.show(fragment.getString(R.string.dlmgr_import_pick_failed, e.message ?: ""))
            }
            return Unit
        } else if (branch == 16) {
            // Kind 16 opens the artwork behind a queued download. It does nothing if the fragment
            // has no context.
            val fragment = captured as manager.QueueFragment
            val job = p as DownloadTask
            val context = fragment.context
            if (context != null) {
                // Any exception from the store lookup counts as not found, the same as a null
                // result.
                val direct = runCatching { (store.ObjectStore.get(app.network.response.Illust::class.java, job.illustId) as app.network.response.Illust?) }.getOrNull()
                if (direct != null) {
                    fragment.openArtwork(context, direct)
                } else {
                    // When the illust is not stored locally, it is fetched in the view lifecycle's
                    // scope, so the coroutine is cancelled when that view lifecycle is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.fetchAndOpen(context, job)
                    }
                }
            }
            return Unit
        } else if (branch == 17) {
            // Kind 17 starts TemplateActivity with the captured novel as "content", a fixed
            // dataType string and hideStatusBar set to true. p must be the Context used to start
            // it.
            val job = captured as novel.Novel
            val it = p as Context
            val intent = Intent(it, TemplateActivity::class.java)
            intent.putExtra("content", job)
            intent.putExtra("dataType", "\u5c0f\u8bf4\u8be6\u60c5")
            intent.putExtra("hideStatusBar", true)
            it.startActivity(intent)
            return Unit
        } else if (branch == 18) {
            // Kind 18 forwards the picked key only when the parent is a KeyPickerHost. The sheet
            // is dismissed either way.
            val sheet = captured as keys.KeyPickerSheet
            val input = p as String
            val parent = sheet.parentFragment
            val ds = if (parent is keys.KeyPickerHost) parent else null
            ds?.onKeyPicked(input)
            sheet.dismiss()
            return Unit
        } else if (branch == 19) {
            // Kind 19 turns the tracker's two span values into a zoom factor, stores it as
            // zoomChange, and returns true.
            val zoom = captured as gesture.TouchHandler
            val viewportSize = p as gesture.TouchTracker

            val sampleSize: Float

            // In active mode, the direction depends on the anchor. With previousSpan 200 and
            // currentSpan 180, the ratio is 0.1 and the scale is 0.05. This gives 1.05 when the
            // event is above the anchor and 0.95 when it is not.
            if (viewportSize.isActive()) {
                val shouldAddScale: Boolean
                if (viewportSize.eventAboveAnchor) {
                    shouldAddScale = viewportSize.currentSpan < viewportSize.previousSpan
                } else {
                    shouldAddScale = viewportSize.currentSpan > viewportSize.previousSpan
                }

                val ratio = (1F - (viewportSize.currentSpan / viewportSize.previousSpan))

                val scale = abs(ratio) * 0.5F

                // A previous span at or below spanSlop yields exactly 1, so very small spans never
                // change the zoom.
                if (viewportSize.previousSpan <= viewportSize.spanSlop) {
                    sampleSize = 1F
                } else {
                    sampleSize = if (shouldAddScale) 1F + scale else 1F - scale
                }
            } else {
                // Otherwise the factor is the plain span ratio; for example, 220 over 200 gives
                // 1.1. A previous span of zero or less gives 1.
                sampleSize = if ((viewportSize.previousSpan > 0.0f)) (viewportSize.currentSpan / viewportSize.previousSpan) else 1.0f
            }
            // A NaN or infinite factor, such as one produced by dividing by a zero previous span,
            // is replaced with 1.
            zoom.zoomChange = if (!(sampleSize.isNaN() || sampleSize.isInfinite())) sampleSize else 1.0f
            return true
        } else if (branch == 20) {
            val gestureDetector = captured as overlay.FadeTarget
            val alpha = p as Float
            (gestureDetector.paint as Paint).setAlpha(alpha.roundToInt())
            (gestureDetector.view as paintview.PaintView).invalidate()
            return Unit
        } else if (branch == 21) {
            val templateGroup = captured as gestures.TapState
            val event = p as MotionEvent
            // Kind 21 packs the event's x and y through the helper, stores the result as the last
            // tap, and returns true.
            val read = com.bumptech.glide.c_2.b(event.x, event.y)
            templateGroup.lastTap = core.PackedPoint(read)
            return true
        } else if (branch == 22) {
            val adapter = captured as grid.ActionGridAdapter
            // Kind 22 checks only that the argument is a FrameLayout, so any other type throws,
            // and then runs the adapter's action.
            p as FrameLayout
            adapter.action()
            return Unit
        } else if (branch == 23) {
            // Kind 23 binds a grid card. The header click gets a DispatchLambda of kind 28 over
            // the captured lambda and the holder.
            val it = captured as callbacks.DispatchLambda
            val item = p as holders.BoundHolder
            val cb = (item.binding as databinding.ItemGridCardBinding)
            val avatar = cb.header
            ViewUtils.setOnClick(avatar, callbacks.DispatchLambda(it, 28, item))
            val recyclerView = cb.grid
            run {
                // Each bind creates a new two-column GridLayoutManager and a new adapter whose
                // action is a GridAction of kind 17.
                val layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.layoutManager = layoutManager
                val stub = actions.GridAction(17, it, item, false)
                val adapter = grid.ActionGridAdapter(stub)
                recyclerView.adapter = adapter
            }
            return Unit
        } else if (branch == 24) {
            val fragment = captured as search.SearchFragment
            // Kind 24 refreshes ID queries at once and clears pendingSearch.
            if (search.SearchInput.isIdQuery(fragment.viewModel.keyword.value as String?)) {
                fragment.pendingSearch = false
                fragment.results().refresh()
            } else {
                // For tag match modes, refresh happens only when the view lifecycle is at least
                // RESUMED; otherwise pendingSearch is set to true. Other modes only clear
                // pendingSearch.
                if (SearchParams.TAG_MATCH_VALUE.contains(fragment.viewModel.matchMode.value)) {
                    val owner = fragment.viewLifecycleOwner
                    if (owner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        fragment.pendingSearch = false
                        fragment.results().refresh()
                    } else {
                        fragment.pendingSearch = true
                    }
                } else {
                    fragment.pendingSearch = false
                }
            }
            return Unit
        } else if (branch == 25) {
            val fragment = captured as app.solbetor.SolbeTorFragment
            // Kind 25 refreshes only when the current value is non-null and not blank.
            val url = fragment.viewModel.stateLiveData1.value as CharSequence?
            if (!(url == null || url.isBlank())) {
                fragment.refresh()
            }
            return Unit
        } else if (branch == 26) {
            val fetch = captured as images.ImageFetch
            // Kind 26 requires an IOException and only marks the fetch as failed.
            p as IOException
            fetch.failed = true
            return Unit
        } else if (branch == 27) {
            val strings = captured as LinkedHashMap<*, *>
            val param = p as String
            // Kind 27 returns the map's value for the key, or null when the key is absent. A
            // non-String value would fail the cast.
            return strings[param] as String?
        } else if (branch == 28) {
            val sheet = captured as reading.ReadingMenuSheet
            // Kind 28 checks that the argument is a TextView and dismisses the menu sheet.
            p as TextView
            sheet.dismiss()
            return Unit
        }
        // The fallback, reached by every kind not matched above, returns a copy of the state. The
        // six display fields come from the settings, and all other fields are kept from prev.
        val settings = captured as reading.ReadingSettings
        val prev = p as reading.ReadingState
        return prev.copy(
            fontSize = settings.fontSize,
            layout = settings.layout,
            theme = settings.theme,
            showPageNumber = settings.showPageNumber,
            keepScreenOn = settings.keepScreenOn,
            lineSpacing = settings.lineSpacing,
        )
    }
}
