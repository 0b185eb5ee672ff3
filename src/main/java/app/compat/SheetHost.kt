/*
 * Each method casts the one shared target field to the type that method needs, so the constructor
 * used decides which menu, insets, factory, font, focus or chat-store calls can work. The
 * chat-store methods run Room work on the DAO's database, then set an analytics tag before
 * logging. The counting and saving methods also time that work in milliseconds. The other methods
 * forward to an action menu view, a bottom-sheet dialog, a text layout helper, a view or a cached
 * settings file held in target.
 */
package app.compat

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.ActionMenuView

import ceui.lisa.database.DatabaseQueryFunction
import ceui.pixiv.chat.data.ChatDatabase_Impl

import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase
import analytics.AnalyticsHolder
import blocks.TransactionBlock
import common.ChatDao
import common.Monitor
import contracts.Contract
import factory.InstanceFactory
import com.google.android.material.resources.CancelableFontCallback.ApplyFont as FontApplier
import app.internal.helpers.MultiTypeHolder
import holders.SevenTuple
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as InsetsHolder
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.widget.MenuParts
import providers.ValueProvider
import runnables.ViewRunnable
import text.TextLayoutHelper
import timing.Interval
import transport.ClockSource
import transport.TransportService
import utils.CommonUtils

import org.json.JSONObject

/** Shared host whose behaviour depends on the kind of object held in [target]. */
open class SheetHost : InsetsListener,
    MenuCallback,
    InstanceFactory,
    Contract,
    FontApplier,
    ChatFrame {

    /**
     * Every method that uses this field casts it, and a value of another type throws at that cast,
     * except in readCachedSettings, where the cast sits inside the try and yields null. Only the
     * two focus methods treat null as a no-op.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Mode 6 stores an Interval of 500L. Mode 8 stores a node provider that holds this host:
     * NodeProviderApi26 from SDK 26 up and NodeProviderBase below. Any other mode, such as 0,
     * stores an empty ArrayDeque.
     */
    constructor(mode: Int) {
        when (mode) {
            6 -> target = Interval(500L)
            8 -> target = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderBase(this)
            }
            else -> target = ArrayDeque<Any>()
        }
    }

    /**
     * Leaves target null, so only the focus methods, onActivityResult and the null-returning
     * builders can run without failing.
     */
    constructor()

    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        val listener = MenuParts.itemClickListener(target as ActionMenuView)
        // A toolbar's listener asks the toolbar's menu providers first, then its click listener.
        // A menu view without a listener never handles the item.
        return listener != null && listener.onMenuItemClick(menuItem)
    }

    open suspend fun loadChatCount(chatId: String): Int {
        val startTime = System.nanoTime()
        // Room's performSuspending with isReadOnly true and inTransaction false runs this as a
        // plain read, not in a transaction.
        val result = androidx.room.util.performSuspending(
            (target as ChatDao).database as ChatDatabase_Impl,
            true,
            false,
            DatabaseQueryFunction(28, chatId)
        )
        // Any Number is accepted, so an Int or a Long result both work. A Long above Int.MAX_VALUE
        // wraps when narrowed.
        val count = (result as Number).toInt()
        // Nanoseconds divided by 1E6 give fractional milliseconds, so 2,500,000 ns becomes 2.5.
        val durationMs = (System.nanoTime() - startTime) / 1E6
        AnalyticsHolder.instance.tag("Chat-Store")
        MultiTypeHolder.logVerbose(
            chatId,
            count,
            durationMs,
        )
        return count
    }

    /**
     * Always returns null here; a subclass can override it.
     */
    open fun createRequestBuilder(i: Int): NodeInfo? {
        return null
    }

    /**
     * Builds a new TransportService on every call from a SevenTuple in target. Positions one to
     * four must be ValueProviders, five and six ClockSources and seven a Monitor, or the matching
     * cast throws.
     */
    override fun create(): Any {
        val holder = target as SevenTuple
        return TransportService(
            holder.first as ValueProvider,
            holder.second as ValueProvider,
            holder.third as ValueProvider,
            holder.fourth as ValueProvider,
            holder.fifth as ClockSource,
            holder.sixth as ClockSource,
            holder.seventh as Monitor,
        )
    }

    open suspend fun clearChatStore(chatId: String) {
        // Runs as a write inside a transaction, and unlike loadChatCount it is not timed and logs
        // only chatId.
        androidx.room.util.performSuspending(
            (target as ChatDao).database as ChatDatabase_Impl,
            false,
            true,
            DatabaseQueryFunction(27, chatId)
        )
        AnalyticsHolder.instance.tag("Chat-Store")
        MultiTypeHolder.logVerbose(chatId)
    }

    open fun createRequestBuilder2(p: Int): NodeInfo? {
        return null
    }

    /**
     * With a view in target, hides the soft keyboard for that view's window, passing 0 as the
     * flags.
     */
    open fun clearFocusFromView() {
        val view = target as View?
        if (view != null) {
            val inputMethodManager =
                view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?): Boolean {
        return false
    }

    override fun onMenuModeChange(menu: MenuModel) {
        // The safe call drops the mode change when the menu view has no callback.
        MenuParts.menuBuilderCallback(target as ActionMenuView)?.onMenuModeChange(menu)
    }

    /**
     * Returns the parsed settings, or null when the file is missing or when opening, reading,
     * parsing or the cast throws.
     */
    open fun readCachedSettings(): JSONObject? {
        var json: JSONObject? = null
        // Debug and verbose lines are written only when the tag is loggable at that level, while
        // the error line is always written.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fis: FileInputStream? = null
        try {
            val cacheFile = target as File
            if (cacheFile.exists()) {
                fis = FileInputStream(cacheFile)
                val contents = CommonUtils.streamToString(fis)
                json = JSONObject(contents)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, so a stream opened before a read or parse failure still reaches
            // closeOrLog. fis is still null there when the file did not exist.
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
        return json
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsHolder
    ): InsetsHolder {
        // Each insets pass swaps in a new edge-to-edge callback built from the current insets, and
        // the insets are returned unconsumed.
        val bottomSheetDialog = target as SheetDialog

        val previous = bottomSheetDialog.edgeToEdgeCallback
        if (previous != null) {
            bottomSheetDialog.behavior.removeBottomSheetCallback(previous)
        }

        val edgeToEdgeCallback = EdgeToEdgeCallback(
            bottomSheetDialog.edgeToEdgeEnabled,
            insets
        )
        bottomSheetDialog.edgeToEdgeCallback = edgeToEdgeCallback
        edgeToEdgeCallback.setWindow(bottomSheetDialog.window)

        // Register the callback with the behavior only once.
        val behavior = bottomSheetDialog.behavior
        // Reads back the field assigned just above, so the non-null assertion holds here.
        val registered = bottomSheetDialog.edgeToEdgeCallback!!
        // addBottomSheetCallback skips a callback that is already registered, so repeated insets
        // passes do not add the same callback twice.
        behavior.addBottomSheetCallback(registered)

        return insets
    }

    open fun requestFocusOrPost() {
        val view = target as View?
        if (view != null) {
            // A view outside edit mode that is not a text editor defers to whatever already has
            // focus under its root view. Otherwise the view requests focus and becomes the target
            // itself.
            var focusTarget: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focusTarget = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focusTarget = view
            }
            if (focusTarget == null) {
                // When nothing has focus, falls back to the window's content view.
                focusTarget = view.rootView.findViewById(android.R.id.content)
            }
            // The runnable is posted only when the chosen view's window has focus, so it runs
            // later on that view's message queue.
            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                focusTarget.post(ViewRunnable(focusTarget, 7))
            }
        }
    }

    override fun apply(typeface: Typeface?) {
        val textHelper = target as TextLayoutHelper
        // The layout is recalculated only when updateTypeface returns true.
        if (textHelper.updateTypeface(typeface)) {
            textHelper.recalculate(false)
        }
    }

    open suspend fun saveChatList(list: List<*>) {
        val startTime = System.nanoTime()
        val dao = target as ChatDao
        // Writes the whole list in one transaction. An empty list still runs the transaction and
        // logs a size of 0.
        androidx.room.util.performSuspending(
            dao.database as ChatDatabase_Impl,
            false,
            true,
            TransactionBlock(dao, 12, list)
        )
        val durationMs = (System.nanoTime() - startTime) / 1E6
        AnalyticsHolder.instance.tag("Chat-Store")
        MultiTypeHolder.logVerbose(
            list.size,
            durationMs,
        )
    }
}
