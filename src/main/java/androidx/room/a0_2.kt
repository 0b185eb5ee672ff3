/*
 * Implements one function object that acts as many unrelated callbacks: the integer kind picks a
 * branch in invoke, and target is the value that branch captured. Each branch casts target and the
 * call's argument to the types it expects, so a kind paired with the wrong values fails with a
 * ClassCastException or a null-pointer error. The branches cover Room database setup and statement
 * binding, list cell binders that attach click and touch listeners, renderers that push screen
 * state into views, link routing, image URL selection, a chat gateway factory and reader settings.
 * Some branches build or hold further instances: kind 7 wraps a dispatch task in a kind 8
 * instance, and kind 28 holds another instance that it forwards to. Kinds 1, 2, 14, 23, 25 and 26
 * return a value; the rest return Unit.
 */
package androidx.room

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import analytics.AnalyticsHolder

import selvivo.SelviVoFragment
import selvivo.BulkItem

import callbacks.ClickLambda
import callbacks.LongClickLambda

import app.network.base.FeedCell
import app.network.base.RefreshableFragment

import clicks.ViewClicks

import app.color.ColorTools

import comic.ComicReaderFragment
import comic.ComicReaderSettings
import comic.ComicReaderViewModel
import comic.OpenSeriesItem
import comic.ReaderSettingsChanged
import comic.ReaderToast
import comic.SeriesEdge
import comic.SeriesOutcome
import comic.SeriesTarget

import ceui.lisa.activities.TemplateActivity
import ceui.lisa.models.WorkTag
import ceui.pixiv.chat.api.ChatAuth
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.account.AccountMode
import ceui.pixiv.ui.account.AccountState
import ceui.pixiv.ui.account.EmailBackupFragment
import ceui.pixiv.ui.account.LoginEntryFragment
import ceui.pixiv.ui.pinned.PinnedClickListener
import ceui.pixiv.ui.pinned.PinnedItemClickListener
import ceui.pixiv.ui.pinned.ChokeHandler as PinnedListFragment
import ceui.pixiv.ui.pinned.PinnedManageFragment

import com.github.drarilio.sketch.util.DecoderProvider
import com.github.drarilio.sketch.util.FetcherProvider
import com.google.android.material.snackbar.Snackbar

import app.databinding.InfoEntryBinding
import app.databinding.NovelDetailBindingBase
import databinding.PinnedItemBinding
import app.databinding.ProgressItemBinding
import app.databinding.RoundImageCardBinding
import app.databinding.TagFlowBinding
import app.databinding.TwoTextBaseBinding
import app.databinding.UserHeaderBindingBase

import gateway.ChatGateway
import gateway.GatewayConfig
import gateway.GatewayEnvironment
import gateway.RetryPolicy

import hits.HitRange

import illust.CellClickLambda
import app.illust.DispatchTask
import illust.TouchFeedbackListener

import items.ItemListHolder

import linking.LinkUtils

import listeners.ProgressListener

import app.internal.helpers.MultiTypeHolder

import novel.Novel

import opener.IllustLinkHandler
import opener.NovelLinkHandler

import providers.TokenProviderLambda

import quota.QuotaEvents
import quota.QuotaSnackAction

import readerdata.ImageEntry
import readerdata.LinkImage
import readerdata.ReaderContent

import app.usage.Notice

import app.reader.model.ImageItem
import app.reader.model.LinkImageItem
import app.reader.model.ReaderItem

import session.SessionHolder

import app.snapshot.SnapshotManagerFragment

import tagging.TagSource

import app.task.SwitchTask

import users.UserHeaderHost
import users.UserLinkHandler

import bindings.ViewBindings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Shared callback implementation: [kind] selects the behaviour and [target] holds the captured value.
 */
class a0_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    /**
     * Dispatches on kind with no range check: any kind other than 0 to 28 falls through to the
     * last branch, which treats target as a ComicReaderViewModel. Kinds 2, 8, 14, 15, 19, 20 and
     * 22 never read the argument, so it may be anything for them.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // target is forced non-null here, so a null capture throws before the database is
            // handed over; the argument must be the opened SupportSQLiteDatabase.
            0 -> {
                // RoomConnectionManager's on-open callback (the manager is internal to Room).
                RoomLambdaParts.setSupportDatabase(target!!, p1 as SupportSQLiteDatabase)
                return Unit
            }
            // Returns the open helper that RoomLambdaParts builds from the captured database and
            // the configuration argument, so the caller receives it as the factory's result.
            1 -> {
                // RoomDatabase.createConnectionManager's open helper factory.
                val database = target as RoomDatabase
                val config = p1 as DatabaseConfiguration
                return RoomLambdaParts.createOpenHelper(database, config)
            }
            // Calls the captured no-argument function and returns its result unchanged; the call's
            // argument is ignored.
            2 -> {
                val supplier = target as () -> Any?
                return supplier()
            }
            3 -> {
                // RoomRawQuery's binding function: the caller's binder sees a bind-only statement.
                val self = target as (Any?) -> Any?
                val statement = p1 as SQLiteStatement
                // The caller's binder gets the wrapped statement rather than the raw one, and any
                // value it returns is dropped in favour of Unit.
                self(RoomLambdaParts.bindOnly(statement))
                return Unit
            }
            4 -> {
                // RoomSQLiteQuery.toRoomRawQuery's binder: binds each recorded argument by its type.
                val query = target as RoomSQLiteQuery
                val statement = p1 as SQLiteStatement
                query.bindTo(statement)
                return Unit
            }
            // List cell binder: a click anywhere on the info entry's root goes to a
            // ProgressListener built with mode 2, the cell and the captured HitRange, so each
            // bound cell gets its own listener.
            5 -> {
                val hold = target as HitRange
                val cell = p1 as FeedCell
                val u = cell.binding as InfoEntryBinding
                val cb = ProgressListener(cell, 2, hold)
                ViewClicks.setOnClick(u.root, cb)
                return Unit
            }
            // Shows a quota notice as a snackbar, but only while the fragment still has a view and
            // the notice is non-null; otherwise nothing happens and Unit is returned.
            6 -> {
                val fragment = target as RefreshableFragment
                // The nullable cast lets a null notice through to the check below instead of
                // throwing.
                val p = p1 as Notice?
                val view = fragment.view
                if (view != null && p != null) {
                    // Clears the shared latest notice before showing it; if this callback observes
                    // that value, the null it then receives fails the check above and does
                    // nothing, and a later reader no longer sees this notice.
                    QuotaEvents.latest.setValue(null)
                    val ctx = fragment.requireContext()
                    // The reset delay is turned into readable text with the fragment's context
                    // before it is placed into either message.
                    val readable = ViewBindings.formatDuration(p.resetInMs, ctx)
                    // Only the exact scope "uid_weekly" selects the weekly wording; any other
                    // scope value gets the session wording.
                    val message = if (p.scope == "uid_weekly") {
                        fragment.getString(R.string.nana7mi_quota_snack_weekly, readable)
                    } else {
                        fragment.getString(R.string.nana7mi_quota_snack_session, readable)
                    }
                    // A positive Snackbar duration is taken as milliseconds, so 12000 keeps the
                    // bar up for 12 seconds unless it is dismissed.
                    val snack = Snackbar.make(view, message, 12000)
                    val action = QuotaSnackAction(fragment, 0)
                    // An empty action text hides the action; otherwise a click runs the action
                    // and dismisses the bar.
                    snack.setAction(R.string.nana7mi_quota_snack_action, action)
                    snack.show()
                }
                return Unit
            }
            // List cell binder for a progress item: colours the action area and the frame from the
            // theme's primary colour, then wires clicks on the progress bar, the action area and
            // the title.
            7 -> {
                val session = target as LifecycleOwner
                val cell = p1 as FeedCell
                val u = cell.binding as ProgressItemBinding
                u.j0(session)
                val view = u.title
                val z = u.actions
                val ctx = u.root.context
                val density = ctx.resources.displayMetrics.density
                val tv = TypedValue()
                // With resolveRefs true, resolveAttribute follows references, so tv.data holds the
                // final ARGB primary colour.
                ctx.theme.resolveAttribute(R.attr.colorPrimary, tv, true)
                val primary = tv.data
                // Masking uiMode with 48 (the night-mode bits) and comparing with 32 (night yes)
                // picks the dark palette; an undefined or not-night setting gives the light one.
                val isDark = (ctx.resources.configuration.uiMode and 48) == 32
                ColorTools.withAlpha(primary, 0.08f)
                ColorTools.withAlpha(primary, 0.1f)
                val borderColor = ColorTools.withAlpha(primary, 0.15f)
                ColorTools.withAlpha(primary, 0.2f)
                ColorTools.withAlpha(primary, 0.3f)
                ColorTools.withAlpha(primary, 0.5f)
                ColorTools.withAlpha(primary, 0.6f)
                // Content background: in dark mode primary keeps 16% of its saturation at
                // lightness 0.135; in light mode half its saturation is mixed towards white by
                // 0.96, giving a near-white tint.
                val contentBg = if (isDark) {
                    ColorTools.withLightness(ColorTools.scaleSaturation(primary, 0.16f), 0.135f)
                } else {
                    ColorTools.mixWithWhite(ColorTools.scaleSaturation(primary, 0.5f), 0.96f)
                }
                if (isDark) {
                    ColorTools.withAlpha(ColorTools.lighten(primary, 0.6f), 0.12f)
                } else {
                    ColorTools.withAlpha(ColorTools.darken(primary, 0.4f), 0.12f)
                }
                ColorTools.ensureContrast(
                    if (isDark) ColorTools.lighten(primary, 0.6f) else ColorTools.darken(primary, 0.4f),
                    contentBg,
                    isDark
                )
                if (isDark) {
                    ColorTools.withAlpha(ColorTools.lighten(primary, 0.72f), 0.9f)
                } else {
                    ColorTools.withAlpha(ColorTools.darken(primary, 0.35f), 0.9f)
                }
                if (isDark) {
                    ColorTools.lighten(primary, 0.7f)
                } else {
                    ColorTools.darken(primary, 0.38f)
                }
                if (isDark) {
                    ColorTools.withAlpha(ColorTools.lighten(primary, 0.68f), 0.7f)
                } else {
                    ColorTools.withAlpha(ColorTools.darken(primary, 0.35f), 0.7f)
                }
                // -1 is opaque white as an ARGB int; light mode uses primary darkened by 0.3. The
                // same colour goes to the size, progress and update texts below.
                val textColor = if (isDark) -1 else ColorTools.darken(primary, 0.3f)
                ColorTools.rotateHue(primary, 40.0f)
                if (!isDark) {
                    ColorTools.ensureContrast(
                        ColorTools.withLightness(ColorTools.scaleSaturation(primary, 0.4f), 0.45f),
                        contentBg,
                        false
                    )
                }
                if (!(ColorUtils.calculateLuminance(primary) < 0.5)) {
                    ColorTools.darken(primary, 0.25f)
                }
                // Radii are in dp scaled by screen density: at density 3.0 this is 60 px, and the
                // frame below gets 30 px.
                val r = (density * 20.0f)
                // The action area's gradient runs bottom-left to top-right, from primary at 35%
                // alpha to primary hue-shifted by 25 degrees at 30% alpha, with a 1-pixel border
                // at 15% alpha.
                val grad1Start = ColorTools.withAlpha(primary, 0.35f)
                val grad1End = ColorTools.withAlpha(ColorTools.rotateHue(primary, 25.0f), 0.3f)
                val gd1 = GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(grad1Start, grad1End))
                gd1.setCornerRadius(r)
                gd1.setStroke(1, borderColor)
                z.setBackground(gd1)
                val w = u.frame
                val grad2Start = primary
                // The frame uses full-strength colours, from primary to primary hue-shifted by 40
                // degrees, in the same direction.
                val grad2End = ColorTools.rotateHue(primary, 40.0f)
                val gd2 = GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(grad2Start, grad2End))
                gd2.setCornerRadius(density * 10.0f)
                w.setBackground(gd2)
                u.size.setTextColor(textColor)
                u.progressTxt.setTextColor(textColor)
                u.update.setTextColor(textColor)
                // The progress bar and the action area each get a CellClickLambda for the same
                // cell, told apart by mode 1 and mode 2.
                val cb = CellClickLambda(cell, 1)
                ViewClicks.setOnClick(u.progressbar, cb)
                val cb2 = CellClickLambda(cell, 2)
                ViewClicks.setOnClick(z, cb2)
                // One DispatchTask serves both the title's tap, through a kind 8 instance, and its
                // long press, so both act on the same cell and context.
                val disp = DispatchTask(cell, 0, ctx)
                val cb3 = a0_2(8, disp)
                ViewClicks.setOnClick(view, cb3)
                val longClick = LongClickLambda(1, disp)
                view.setOnLongClickListener(longClick)
                return Unit
            }
            // Runs the captured task; the click argument is ignored.
            8 -> {
                val task = target as DispatchTask
                task.invoke()
                return Unit
            }
            // Pushes a novel's tag names into the tag flow view: a null tag list gives no tags,
            // and a tag with a null name is kept as an empty string, so tags named A and null
            // become A and an empty entry.
            9 -> {
                val tagBinding = target as TagFlowBinding
                val novel = p1 as Novel
                val q = tagBinding.tagFlowView
                val tags = novel.tags?.map { it.name ?: "" } ?: emptyList()
                q.setTags(tags)
                return Unit
            }
            // Novel detail binder: the header card's click goes to a ClickLambda holding the
            // captured Ref, a shared mutable variable holder. The bookmark stat gets a touch
            // listener and its own click handler, which is built with the cell and the view
            // itself.
            10 -> {
                val r = target as Ref.ObjectRef<*>
                val cell = p1 as FeedCell
                val u = cell.binding as NovelDetailBindingBase
                val l = ClickLambda(r, 5, cell)
                u.headerCard.setOnClickListener(l)
                val textView = u.statBookmarkWrap
                val cb = TouchFeedbackListener(0)
                textView.setOnTouchListener(cb)
                val l2 = ClickLambda(cell, 6, textView)
                textView.setOnClickListener(l2)
                return Unit
            }
            // Routes a tapped link: users, illusts and novels links with a numeric id open in-app
            // through the nearest handler, and any other link type opens externally only when it
            // has an http or https scheme.
            11 -> {
                val binding = target as TwoTextBaseBinding
                val link = p1 as String
                val info = LinkUtils.parseLink(link)
                val id = info.id
                val type = info.type
                // The run block lets each in-app branch return@run and skip the external-open code
                // after the when, so a users link with id "abc" fails toLongOrNull and does
                // nothing rather than opening a browser.
                run {
                    when (type) {
                        "users" -> {
                            val uid = id.toLongOrNull()
                            if (uid != null) {
                                val longValue = uid.toLong()
                                val view = binding.subtitleText
                                // Any exception from the fragment lookup counts as no fragment,
                                // which leaves listener null and makes the tap a no-op.
                                val frag = try {
                                    LinkUtils.findFragment(view)
                                } catch (_: Exception) {
                                    null
                                }
                                val listener = frag?.let {
                                    var cur: androidx.fragment.app.Fragment? = it
                                    var result: UserLinkHandler? = null
                                    // Walks up from the view's fragment through its parent
                                    // fragments to the first one implementing the handler; if none
                                    // does, the starting fragment's activity is tried. Example:
                                    // child A inside parent B, where only B implements it,
                                    // resolves to B; if neither does, A's activity is checked.
                                    while (true) {
                                        if (cur == null) {
                                            result = it.activity as? UserLinkHandler
                                            break
                                        }
                                        result = cur as? UserLinkHandler
                                        if (result != null) break
                                        cur = cur.parentFragment
                                    }
                                    result
                                }
                                // With no handler found anywhere, the open call is skipped without
                                // any message.
                                listener?.openUser(longValue)
                            }
                            return@run
                        }
                        "illusts" -> {
                            // Mirrors the users branch with IllustLinkHandler; a non-numeric id
                            // again opens nothing.
                            val illustId = id.toLongOrNull()
                            if (illustId != null) {
                                val longValue = illustId.toLong()
                                val view = binding.subtitleText
                                val frag = try {
                                    LinkUtils.findFragment(view)
                                } catch (_: Exception) {
                                    null
                                }
                                val listener = frag?.let {
                                    var cur: androidx.fragment.app.Fragment? = it
                                    var result: IllustLinkHandler? = null
                                    while (true) {
                                        if (cur == null) {
                                            result = it.activity as? IllustLinkHandler
                                            break
                                        }
                                        result = cur as? IllustLinkHandler
                                        if (result != null) break
                                        cur = cur.parentFragment
                                    }
                                    result
                                }
                                listener?.openIllust(longValue)
                            }
                            return@run
                        }
                        "novels" -> {
                            // Mirrors the users branch with NovelLinkHandler; a non-numeric id
                            // again opens nothing.
                            val novelId = id.toLongOrNull()
                            if (novelId != null) {
                                val longValue = novelId.toLong()
                                val view = binding.subtitleText
                                val frag = try {
                                    LinkUtils.findFragment(view)
                                } catch (_: Exception) {
                                    null
                                }
                                val listener = frag?.let {
                                    var cur: androidx.fragment.app.Fragment? = it
                                    var result: NovelLinkHandler? = null
                                    while (true) {
                                        if (cur == null) {
                                            result = it.activity as? NovelLinkHandler
                                            break
                                        }
                                        result = cur as? NovelLinkHandler
                                        if (result != null) break
                                        cur = cur.parentFragment
                                    }
                                    result
                                }
                                listener?.openNovel(longValue)
                            }
                            return@run
                        }
                        else -> Unit
                    }
                    // Any other link is opened externally, but only for web schemes
                    val uri = runCatching { Uri.parse(link) }.getOrNull()
                    // A Uri.parse failure becomes null and skips the open. The scheme is
                    // lowercased with Locale.ROOT, so "HTTPS" matches, while "mailto" or a missing
                    // scheme does nothing.
                    val scheme = uri?.scheme
                    val schemeLower = scheme?.lowercase(Locale.ROOT)
                    if (uri == null || (schemeLower != "http" && schemeLower != "https")) {
                        return@run
                    }
                    // Any exception from starting the view intent, such as no app being able to
                    // handle it, is swallowed, and the branch still returns Unit.
                    runCatching {
                        val intent = Intent("android.intent.action.VIEW", uri)
                        binding.subtitleText.context.startActivity(intent)
                    }
                }
                info.toString()
                MultiTypeHolder.logVerbose()
                return Unit
            }
            // User header binder: a click on the whole header goes to a ProgressListener with mode
            // 9, the cell and the captured host.
            12 -> {
                val listener = target as UserHeaderHost
                val cell = p1 as FeedCell
                val binding = cell.binding as UserHeaderBindingBase
                val cb = ProgressListener(cell, 9, listener)
                ViewClicks.setOnClick(binding.root, cb)
                return Unit
            }
            // Registers image providers into the registry passed in, fetchers first and then
            // decoders, each in list order; a provider whose factory returns null for this context
            // is skipped.
            13 -> {
                val context = target as Context
                val registry = p1 as ma.c_2
                // Each element is cast to FetcherProvider while the list is mapped, so a wrong
                // element type throws before any fetcher is registered.
                val fetchers = (cb.e_2.a.value as List<*>).map { it as FetcherProvider }
                for (fetcher in fetchers) {
                    val providerFactory = fetcher.factory(context)
                    if (providerFactory != null) {
                        registry.c(providerFactory)
                    }
                }
                // Decoders are mapped only after all fetchers are registered, so a bad decoder
                // element throws with the fetchers already added.
                val decoders = (cb.e_2.b.value as List<*>).map { it as DecoderProvider }
                for (decoder in decoders) {
                    val providerFactory = decoder.factory(context)
                    if (providerFactory != null) {
                        registry.b(providerFactory)
                    }
                }
                return Unit
            }
            // Builds and returns a new chat gateway on each call; the argument is ignored.
            14 -> {
                val application = target as Application
                AnalyticsHolder.tracker.tag("Chat-Gateway")
                MultiTypeHolder.logDebug(SessionHolder.currentSession())
                val auth = ChatAuth(TokenProviderLambda(21))
                // The socket URL is the base that ChatAuth derives from a fixed host string, with
                // the chat websocket path appended.
                val url = ChatAuth.wsBaseUrl("http://203.0.113.10:30009") + "/api/v1/chat/ws"
                val builder = okhttp3.OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // Connect and read both time out after 10 seconds, and OkHttp may retry a failed
                // connection attempt.
                builder.connectTimeout(10L, unit)
                builder.readTimeout(10L, unit)
                builder.retryOnConnectionFailure(true)
                val httpClient = builder.build()
                // The second gateway setting is 30 seconds expressed in milliseconds, that is
                // 30000.
                val params = GatewayConfig(url, unit.toMillis(30L), RetryPolicy(96), 504)
                // The gateway gets the client, the config, the auth and an environment built from
                // the captured application.
                val gateway = ChatGateway(httpClient, params, auth, GatewayEnvironment.create(application))
                return gateway
            }
            // Opens TemplateActivity with a fixed dataType extra, using the login fragment's
            // context; the argument is ignored.
            15 -> {
                val fragment = target as LoginEntryFragment
                val intent = Intent(fragment.requireContext(), TemplateActivity::class.java)
                intent.putExtra("dataType", "登录注册")
                fragment.startActivity(intent)
                return Unit
            }
            // Renders an AccountState into the email backup page. Most controls are reset from the
            // state on each call, while the bound email and the bound time are only updated while
            // bound.
            16 -> {
                val page = target as EmailBackupFragment
                val state = p1 as AccountState
                val card = page.boundCard
                val isBound = state.bound
                val message = state.message
                val codeSent = state.codeSent
                val boundAt = state.boundAt
                val suppressForm = state.checking
                // Visibility 0 is VISIBLE and 8 is GONE. The bound card shows only when bound, and
                // the form hides when bound or while checking, so an unbound, checking state hides
                // both and shows the progress bar.
                card.setVisibility(if (isBound) 0 else 8)
                val form = page.formContainer
                form.setVisibility(if (isBound || suppressForm) 8 else 0)
                if (isBound) {
                    val email = page.boundEmail
                    val emailStr = state.boundEmail ?: ""
                    email.setText(page.getString(R.string.email_backup_bound_email, emailStr))
                    val time = page.boundTime
                    // boundAt is used as epoch milliseconds. The time row shows only when it is
                    // positive, and the text is formatted in the device's default locale and time
                    // zone.
                    val timeVisible = boundAt > 0
                    time.setVisibility(if (timeVisible) 0 else 8)
                    val timeView = page.boundTime
                    val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(boundAt))
                    timeView.setText(page.getString(R.string.email_backup_bound_time, formattedDate))
                }
                // Any mode other than BACKUP is shown as restore. Background resource 0 removes
                // the pill, so exactly one segment is highlighted, and that one gets white text.
                val backupSelected = state.mode == AccountMode.BACKUP
                val backupBtn = page.segBackup
                val backupBg = if (backupSelected) R.drawable.bg_v3_pill_primary else 0
                backupBtn.setBackgroundResource(backupBg)
                // Colours are read through requireContext, which throws if the page is no longer
                // attached when this runs.
                val backupTextColor = page.requireContext().getColor(if (backupSelected) R.color.white else R.color.v3_text_2)
                backupBtn.setTextColor(backupTextColor)
                val restoreBtn = page.segRestore
                val restoreBg = if (!backupSelected) R.drawable.bg_v3_pill_primary else 0
                restoreBtn.setBackgroundResource(restoreBg)
                val restoreTextColor = page.requireContext().getColor(if (!backupSelected) R.color.white else R.color.v3_text_2)
                restoreBtn.setTextColor(restoreTextColor)
                val descView = page.description
                val descRes = if (backupSelected) R.string.email_backup_desc_backup else R.string.email_backup_desc_restore
                descView.setText(descRes)
                val emailInput = page.emailInput
                val stateEmail = state.email
                val currentEmail = emailInput.text.toString()
                // The field is rewritten only when its text differs from the state, so typing that
                // already matches leaves the cursor alone; after a rewrite the cursor moves to the
                // end.
                if (currentEmail != stateEmail) {
                    // Keeps the text watcher from echoing the programmatic change back
                    page.suppressWatcher = true
                    emailInput.setText(stateEmail)
                    emailInput.setSelection(stateEmail.length)
                    page.suppressWatcher = false
                }
                val codeInput2 = page.codeInput
                // The code input, the submit button and the hint all appear only once a code has
                // been sent.
                val codeVisible = if (codeSent) 0 else 8
                codeInput2.setVisibility(codeVisible)
                val submitBtn = page.btnSubmit
                val submitVisible = if (codeSent) 0 else 8
                submitBtn.setVisibility(submitVisible)
                val codeHintView = page.codeHint
                val hintVisible = if (codeSent) 0 else 8
                codeHintView.setVisibility(hintVisible)
                val codeInput3 = page.codeInput
                val stateCode = state.code
                val currentCode = codeInput3.text.toString()
                // Same guarded rewrite as for the email field, applied to the code.
                if (currentCode != stateCode) {
                    page.suppressWatcher = true
                    codeInput3.setText(stateCode)
                    codeInput3.setSelection(stateCode.length)
                    page.suppressWatcher = false
                }
                val requestBtn = page.btnRequestCode
                val cooldown = state.resendCooldown
                // A running cooldown wins: with 30 left the button shows the resend-in text with
                // 30; at 0 it shows resend if a code was sent, and get code otherwise.
                val requestText = if (cooldown > 0) {
                    page.getString(R.string.email_backup_resend_in, cooldown)
                } else {
                    if (codeSent) page.getString(R.string.email_backup_resend) else page.getString(R.string.email_backup_get_code)
                }
                requestBtn.setText(requestText)
                val canRequest = state.canRequestCode()
                requestBtn.setEnabled(canRequest)
                // Disabled buttons are also dimmed to 45% alpha, so the state shows visually.
                val requestAlpha = if (canRequest) 1.0f else 0.45f
                requestBtn.setAlpha(requestAlpha)
                val submitButton = page.btnSubmit
                val submitText = if (backupSelected) R.string.email_backup_do_backup else R.string.email_backup_do_restore
                submitButton.setText(submitText)
                val canSubmit = state.canSubmit()
                submitButton.setEnabled(canSubmit)
                val submitAlpha = if (canSubmit) 1.0f else 0.45f
                submitButton.setAlpha(submitAlpha)
                val statusView = page.statusText
                // Despite its name, statusVisible is true when the message is null or empty, and
                // the status line is then hidden; a null message is set as empty text.
                val statusVisible = message.isNullOrEmpty()
                statusView.setVisibility(if (statusVisible) 8 else 0)
                val statusView2 = page.statusText
                statusView2.setText(message ?: "")
                val statusColor = page.statusText
                // Error messages use the danger colour, and others use the tertiary text colour.
                val errorState = state.isError
                statusColor.setTextColor(
                    page.requireContext().getColor(
                        if (errorState) R.color.v3_danger else R.color.v3_text_3
                    )
                )
                val progressBar = page.progress
                // The progress bar shows while loading or while checking.
                val showProgress = state.isLoading || suppressForm
                progressBar.setVisibility(if (showProgress) 0 else 8)
                return Unit
            }
            // Pinned card binder: the root and the avatar each get a PinnedClickListener for the
            // same cell and handler, passed in opposite order, which selects different
            // constructors.
            17 -> {
                val handler = target as PinnedListFragment
                val cell = p1 as FeedCell
                val u = cell.binding as RoundImageCardBinding
                val cb = PinnedClickListener(cell, handler)
                u.root.setOnClickListener(cb)
                val cb2 = PinnedClickListener(handler, cell)
                u.avatarImage.setOnClickListener(cb2)
                return Unit
            }
            // Pinned manage binder: the row click uses a PinnedItemClickListener with mode 0, and
            // the action button uses a ClickLambda with mode 10 that also holds the manage
            // fragment.
            18 -> {
                val p = target as PinnedManageFragment
                val cell = p1 as FeedCell
                val u = cell.binding as PinnedItemBinding
                val r1 = PinnedItemClickListener(cell, 0)
                u.rootView.setOnClickListener(r1)
                val l = ClickLambda(cell, 10, p)
                u.actionButton.setOnClickListener(l)
                return Unit
            }
            // Runs the captured task; the argument is ignored.
            19 -> {
                val task = target as SwitchTask
                task.invoke()
                return Unit
            }
            20 -> {
                val c = target as kotlinx.coroutines.sync.Mutex
                // Releases the lock without an owner check; unlock throws IllegalStateException if
                // the mutex isn't locked. The argument, such as a cancellation cause, is ignored.
                c.unlock(null)
                return Unit
            }
            21 -> {
                // Hands the new list to the holder's static apply method; the element type of the
                // list isn't checked here.
                ItemListHolder.applyItems(target as ItemListHolder, p1 as List<*>)
                return Unit
            }
            // Refreshes the snapshot fragment's selection toolbar on each call; the argument is
            // ignored.
            22 -> {
                val fragment = target as SnapshotManagerFragment
                fragment.updateSelectionToolbar()
                return Unit
            }
            23 -> {
                val workTag = target as WorkTag
                val entries = p1 as List<*>
                val translated = TagSource(workTag)
                // Returns a new list with the tag's collected items first and the given entries
                // after, so items [x] and entries [a, b] give [x, a, b]. Neither input is changed.
                val viewList = ViewBindings.collectAll(translated) as Collection<*>
                return viewList + entries
            }
            24 -> {
                val holder = target as SelviVoFragment
                val index = p1 as Int
                val list = holder.items
                // An index outside 0 until size, such as -1 or size, is ignored. Otherwise the
                // item is replaced by withSelected's result with selected flipped, the adapter is
                // told that only this row changed, and then the selection state is refreshed from
                // the updated list.
                if (index >= 0 && index < list.size) {
                    list[index] = BulkItem.withSelected(list[index], !list[index].selected)
                    holder.listAdapter().notifyItemChanged(index)
                    holder.refreshSelection()
                }
                return Unit
            }
            25 -> {
                val source = target as ReaderContent
                val item = p1 as ReaderItem
                var imageUrl: String? = null
                // Link images are looked up by the item's id as a string; a missing map, entry or
                // URL map leaves the result null.
                if (item is LinkImageItem) {
                    val linkMap = source.linkImages()
                    val linkHit = linkMap?.get(item.id.toString()) as LinkImage?
                    if (linkHit != null) {
                        val urlMap = linkHit.urls()
                        if (urlMap != null) {
                            // Largest available size first
                            imageUrl = urlMap["1200x1200"] as String?
                                ?: urlMap["original"] as String?
                                ?: urlMap["480mw"] as String?
                                ?: urlMap["240mw"] as String?
                                ?: urlMap.values.firstOrNull() as String?
                        }
                    }
                } else if (item is ImageItem) {
                    val nid = item.id
                    val idx = item.index
                    // Images after the first are keyed "id-index", so id 42 at index 2 is "42-2",
                    // while index 0 is just "42".
                    val imageKey = if (idx > 0) "$nid-$idx" else nid.toString()
                    val specificLookup = source.images()
                    var urls = (specificLookup?.get(imageKey) as ImageEntry?)?.record()?.urls()
                    // If the indexed key has no URLs, the plain id key is tried, so index 2 can
                    // fall back to the first image's URLs; with index 0 this repeats the same
                    // lookup.
                    if (urls == null) {
                        val fallbackLookup = source.images()
                        val fallback = fallbackLookup?.get(nid.toString()) as ImageEntry?
                        urls = fallback?.record()?.urls()
                    }
                    // Takes the first non-null size, from large down to thumbnail; the result
                    // stays null when nothing matched.
                    imageUrl = urls?.large()
                        ?: urls?.regular()
                        ?: urls?.medium()
                        ?: urls?.small()
                        ?: urls?.thumbnail()
                }
                // This branch returns a URL string or null, never Unit.
                return imageUrl
            }
            26 -> {
                // A generated serial descriptor's element, as its toString lists it.
                val descriptor = target as SerialDescriptor
                val pos = p1 as Int
                // Example: element 0 named id, whose descriptor's serialName is kotlin.Int, gives
                // "id: kotlin.Int".
                return "${descriptor.getElementName(pos)}: ${descriptor.getElementDescriptor(pos).serialName}"
            }
            27 -> {
                val holder = target as ComicReaderFragment
                val enabled = p1 as Boolean
                // Enabled hides the toolbar and the bottom panel (8 is GONE), and disabled shows
                // them (0 is VISIBLE).
                val visibility = if (enabled) 8 else 0
                val k1 = holder.binding
                // binding is force-unwrapped, so calling this after the fragment's binding has
                // been cleared throws.
                k1!!.readerToolbar.root.setVisibility(visibility)
                val k1b = holder.binding
                k1b!!.bottomPanel.setVisibility(visibility)
                return Unit
            }
            28 -> {
                val self = target as a0_2
                val enabled = p1 as Boolean
                // Persists the flag under c_sys_brightness and then notifies settings listeners;
                // only afterwards is the value forwarded to the wrapped callback, so the saved
                // value is already in place when it runs.
                val sp = ComicReaderSettings.prefs()
                sp.encode("c_sys_brightness", enabled)
                ComicReaderSettings.notifyChanged(ReaderSettingsChanged)
                self(enabled)
                return Unit
            }
            else -> {
                // Every kind not matched above lands here: a series outcome becomes a one-off
                // reader event on the view model's flow.
                val vm = target as ComicReaderViewModel
                val event = p1 as SeriesOutcome
                val flow = vm.events
                // The three edge values become toasts with their own messages, a SeriesTarget
                // opens its chapter, and any other outcome throws NoWhenBranchMatchedException.
                // tryEmit doesn't suspend, so it can be called from this plain callback.
                when (event) {
                    SeriesEdge.NONE -> flow.tryEmit(ReaderToast(R.string.comic_reader_no_series))
                    SeriesEdge.FIRST -> flow.tryEmit(ReaderToast(R.string.comic_reader_series_first))
                    SeriesEdge.LAST -> flow.tryEmit(ReaderToast(R.string.comic_reader_series_last))
                    is SeriesTarget -> flow.tryEmit(OpenSeriesItem(event.chapter))
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }

    /**
     * Shorthand for image provider registration (kind 13), with the given context as the target.
     */
    constructor(context: Context) : this(13, context)

    /** The mutex's cancellation handler: [owner] (the lock's waiter) is not used. */
    constructor(source: kotlinx.coroutines.sync.Mutex, owner: Any?) : this(20, source)
}
