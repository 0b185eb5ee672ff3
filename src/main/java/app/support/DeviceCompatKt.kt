/*
 * Thin wrappers over Android platform calls, plus a helper that gives each secondary process its
 * own copy of a file. getProcessScopedFile takes the name from getProcessName, keeps the part
 * after "packageName:" and appends it to the file name. The Icon helpers take Any and cast, so a
 * non-Icon argument throws ClassCastException.
 */
package app.support

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.ViewConfiguration
import android.widget.TextView

import java.io.File

import widget.ChipTextView

fun createAsyncHandler(looper: Looper): Handler {
    return Handler.createAsync(looper)
}

/**
 * Same call as createAsyncHandler; messages posted to either handler are asynchronous, so
 * synchronization barriers do not hold them back.
 */
fun createAsyncHandlerCompat(looper: Looper): Handler {
    return Handler.createAsync(looper)
}

fun getProcessScopedFile(context: Context, file: File): File {
    val processSuffix = getProcessName(context)?.let {
        // A suffix exists only when the name is longer than the package name and the next
        // character is ':'. With package "p", the name "p:sync" gives "sync", while "p" or "px"
        // give null.
        if (it.startsWith(context.packageName) && it.length > context.packageName.length && it[context.packageName.length] == ':') {
            it.substring(context.packageName.length + 1)
        } else {
            null
        }
    }
    // Example: file "dir/cache" in process "p:sync" becomes "dir/cache-sync"; the main process
    // keeps the file as it is.
    return if (processSuffix == null) file else File(file.parent, "${file.name}-$processSuffix")
}

private fun getProcessName(context: Context): String? {
    // The public API exists from P on; older releases try reflection first, then the
    // running-process list.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    try {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val method = activityThreadClass.getMethod("currentProcessName")
        method.isAccessible = true
        val processName = method.invoke(null)?.toString()
        if (!processName.isNullOrEmpty()) {
            return processName
        }
    } catch (t: Throwable) {
        // A reflection failure is printed and not rethrown, so the lookup falls through to
        // ActivityManager.
        t.printStackTrace()
    }
    // No name from reflection: look up the current pid among the running processes.
    val myPid = Process.myPid()
    return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        .runningAppProcesses
        ?.firstOrNull { it.pid == myPid }
        ?.processName
}

fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> {
    return symbols.getDigitStrings()
}

fun getResId2(icon: Any): Int {
    return (icon as Icon).getResId()
}

fun getResPackage2(icon: Any): String {
    return (icon as Icon).getResPackage()
}

fun getSafeInsetBottom(cutout: DisplayCutout): Int {
    return cutout.getSafeInsetBottom()
}

fun getSafeInsetLeft(cutout: DisplayCutout): Int {
    return cutout.getSafeInsetLeft()
}

fun getSafeInsetRight(cutout: DisplayCutout): Int {
    return cutout.getSafeInsetRight()
}

fun getSafeInsetTop(cutout: DisplayCutout): Int {
    return cutout.getSafeInsetTop()
}

fun getScaledHoverSlop(configuration: ViewConfiguration): Int {
    return configuration.getScaledHoverSlop()
}

fun getTextMetricsParams(chip: ChipTextView): PrecomputedText.Params {
    return chip.getTextMetricsParams()
}

fun getType2(icon: Any): Int {
    return (icon as Icon).getType()
}

fun getUri2(icon: Any): Uri {
    return (icon as Icon).getUri()
}

fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
    view.setFirstBaselineToTopHeight(height)
}

fun shouldShowMenuShortcuts(configuration: ViewConfiguration): Boolean {
    return configuration.shouldShowMenuShortcutsWhenKeyboardPresent()
}
