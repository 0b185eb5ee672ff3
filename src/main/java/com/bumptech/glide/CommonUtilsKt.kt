/*
 * Top-level helpers that decide whether novels and illustrations are hidden, read Android
 * resources and theme attributes, probe image headers, and build objects such as channels,
 * multipart parts, emoji font configs and text paints. Every filtering function reads
 * Shaft.sSettings at call time. The muted-user and blocked-tag checks also query AppDatabase on
 * every call, so results follow the latest settings and rows, with no caching here. shouldFilter
 * is the shared core of the mode 0 and mode 1 checks, isBlockedByTag takes its list from
 * loadBlockedTags, and getErrorMessage maps a Throwable through toApiError before
 * getChatErrorMessage picks the text. The geometry helpers pass two floats packed into one Long by
 * packFloats, and getOrientation and both getImageType overloads try each parser in turn against
 * input that is rewound after every attempt.
 */
package com.bumptech.glide

import app.headers.ApiError
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.StyleableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.WorkDatabase
import app.illust.x_2
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.database.AppDatabase
import ceui.lisa.models.WorkTag
import ceui.pixiv.chat.api.toApiError
import ceui.pixiv.pshaft.R
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.gms.internal.measurement.k4
import app.richtext.FontCache
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import novel.Novel
import app.network.response.Illust
import app.network.response.e0_2
import vi.a0_2
import xi.t_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import app.databinding.m1_2
import java.io.BufferedReader
import okio.buffer
import java.io.InputStream
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.util.Collections
import java.util.regex.Pattern
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.core.util.Preconditions
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.exifinterface.media.ExifInterface
import androidx.work.Configuration
import androidx.work.impl.WorkContinuationImpl
import geometry.Offset
import geometry.ScaleFactor
import geometry.Size
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import source.DataSource
import kotlin.math.pow

/**
 * The threshold is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
 */
fun Context.isLargeFontScale(): Boolean {
    return resources.configuration.fontScale >= 1.3f
}

/**
 * 判断小说是否命中用户的屏蔽设置（字数过少/过多、标签过长）。
 */
fun shouldHideIllust(novel: Novel): Boolean {
    // A threshold of 0 or below switches that check off, so each limit applies only when it is set
    // to a positive value.
    val minLength = Shaft.sSettings.minTextLength
    val maxLength = Shaft.sSettings.maxTextLength
    val maxTagLength = Shaft.sSettings.maxTagLength
    val textLength = novel.textLength
    // A null textLength becomes 0, and a length of 0 skips both length checks, so a novel with
    // unknown length is never hidden for its length. Example: with min 500 and max 0, a length of
    // 300 is hidden, while 0 or 800 is not.
    val length = textLength ?: 0
    if (length > 0 && ((minLength > 0 && length < minLength) || (maxLength > 0 && length > maxLength))) {
        return true
    }
    val tags = novel.tags
    // One tag is enough: any tag name longer than maxTagLength hides the novel, and tags with a
    // null name are skipped. Example: with maxTagLength 10, an 11-character tag name returns true.
    if (maxTagLength > 0 && tags != null) {
        for (tag in tags) {
            val name = tag.name
            if (maxTagLength > 0 && name != null && name.length > maxTagLength) {
                return true
            }
        }
    }
    return false
}

/**
 * 开启 R18 过滤时，判断小说的搜索标签中是否含有 R-18 / R-18G。
 */
fun isR18Restricted(novel: Novel): Boolean {
    // searchTags holds tokens of the form "*#NAME,". Because the comma is part of the match,
    // "*#R-18," does not match inside "*#R-18G,", so both tokens are checked separately.
    return if (!Shaft.sSettings.isFilterR18) {
        false
    } else {
        val searchTags = novel.searchTags
        searchTags.contains("*#R-18,") || searchTags.contains("*#R-18G,")
    }
}

/**
 * 开启 R18 过滤时，判断插画的搜索标签中是否含有 R-18 / R-18G。
 */
fun isR18Restricted(illust: Illust): Boolean {
    return if (!Shaft.sSettings.isFilterR18) {
        false
    } else {
        val searchTags = illust.searchTags
        searchTags.contains("*#R-18,") || searchTags.contains("*#R-18G,")
    }
}

/**
 * 插画过滤，模式 1。
 */
fun isIllustFilteredForMode1(illust: Illust): Boolean {
    // The illust's isAi value is the flag. Because filterPrivacyMode must equal 1 here and 0 in
    // the mode 0 variant, at most one of the two functions is true for the same illust and
    // settings.
    val flagged = illust.isAi
    return shouldFilter(illust.user, flagged) && Shaft.sSettings.filterPrivacyMode == 1
}

/**
 * 插画过滤，模式 0。
 */
fun isIllustFilteredForMode0(illust: Illust): Boolean {
    val flagged = illust.isAi
    return shouldFilter(illust.user, flagged) && Shaft.sSettings.filterPrivacyMode == 0
}

/**
 * 小说作者是否在本地数据库的屏蔽用户中。
 */
fun isUserMuted(novel: Novel): Boolean {
    // No result is cached: each call gets the database through getAppDatabase and looks up the
    // author's id, so a user muted a moment ago is seen on the next call.
    val user = novel.user
    if (user != null) {
        val dao = AppDatabase.getAppDatabase(Shaft.sContext).appDao()
        if (dao.getMutedUser(user.id) != null) {
            return true
        }
    }
    return false
}

/**
 * 插画作者是否在本地数据库的屏蔽用户中。
 */
fun isUserMuted(illust: Illust): Boolean {
    if (illust.user != null) {
        val dao = AppDatabase.getAppDatabase(Shaft.sContext).appDao()
        if (dao.getMutedUser(illust.user!!.id) != null) {
            return true
        }
    }
    return false
}

/**
 * 过滤开关已开启、内容带有标记，且作者不在排除名单中时返回 true。
 */
fun shouldFilter(user: app.network.response.Illust.User?, flagged: Boolean): Boolean {
    // A null user, or an id of 0 or below, counts as not excluded, so such content is filtered
    // whenever the switch is on and the flag is set. Example: enabled, flagged, user id 42 in
    // filterExcludedUserIds gives false; with a null user it gives true.
    return Shaft.sSettings.isFilterEnabled && flagged &&
            (if (user != null && user.id > 0L) !Shaft.sSettings.filterExcludedUserIds.contains(user.id) else true)
}

/**
 * 通过屏蔽标签列表判断小说是否应被隐藏。
 */
fun isBlockedByTag(novel: Novel): Boolean {
    // An empty searchTags is never blocked. filterType 0 needs the exact token "*#name,", and
    // filterType 1 compiles tagName as a regex and searches the whole string, so it can match
    // inside any token. Example: tag "cat" with type 0 matches "*#cat," but not "*#catgirl,"; with
    // type 1 it matches both. Any other filterType never matches, and a tagName that is not a
    // valid regex makes Pattern.compile throw PatternSyntaxException.
    val s = novel.searchTags
    if (!TextUtils.isEmpty(s)) {
        // The list is reloaded from the database and parsed from JSON on each call, and regex tags
        // are compiled again each time.
        for (tag in loadBlockedTags()) {
            if (tag.isEnabled) {
                val exactExpression = "*#" + tag.tagName + ","
                if ((tag.filterType == 0 && s.contains(exactExpression)) ||
                    (tag.filterType == 1 && Pattern.compile(tag.tagName).matcher(s).find())) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * 通过屏蔽标签列表判断插画是否应被隐藏。
 */
fun isBlockedByTag(illust: Illust): Boolean {
    // Same rules as the novel overload, applied to the illust's searchTags.
    val s = illust.searchTags
    if (!TextUtils.isEmpty(s)) {
        for (tag in loadBlockedTags()) {
            if (tag.isEnabled) {
                val exactExpression = "*#" + tag.tagName + ","
                if ((tag.filterType == 0 && s.contains(exactExpression)) ||
                    (tag.filterType == 1 && Pattern.compile(tag.tagName).matcher(s).find())) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * 从本地数据库读取屏蔽标签列表。
 */
fun loadBlockedTags(): ArrayList<WorkTag> {
    val tags = ArrayList<WorkTag>()
    // A null or empty result from the DAO gives an empty list. Otherwise each row's tagJson is
    // parsed with Gson into one WorkTag, in the DAO's order.
    val entities = AppDatabase.getAppDatabase(Shaft.sContext).appDao().allMutedTags
    if (entities != null && entities.size != 0) {
        for (entity in entities) {
            tags.add(Shaft.sGson.fromJson(entity.tagJson, WorkTag::class.java) as WorkTag)
        }
    }
    return tags
}

/**
 * The key is read from builder.v as a StringBuilder after the entries are added, so the key string
 * reflects the entries added here: "_extras" when present, then "_size", "_precision" and
 * "_scale".
 */
fun request.ImageRequest.buildCacheKey(size: common.Size?): String {
    val builder = k4(this)
    val extras = parameters
    if (extras != null) {
        val value = extras.key
        if (value != null) {
            // An empty extras key is treated like a missing one, so no "_extras" entry is added
            // for it.
            val key = if (value.isNotEmpty()) value else null
            if (key != null) builder.m("_extras", key)
        }
    }
    if (size != null) {
        builder.m("_size", size.toString())
    } else {
        // With no explicit size, the key uses the request's size key, so a missing size and an
        // explicit one produce different keys.
        builder.m("_size", this.size.key)
    }
    builder.m("_precision", precision.key)
    builder.m("_scale", scale.key)
    builder.o()
    builder.j()
    builder.h()
    builder.n()
    return (builder.v as StringBuilder).toString()
}

fun Context.openWebLink(item: e0_2) {
    // Nothing is started when item.d() is null; a null item.c() gives an empty title extra.
    val url = item.d() ?: return
    val intent = Intent(this, TemplateActivity::class.java)
    intent.putExtra("dataType", "\u7f51\u9875\u94fe\u63a5")
    intent.putExtra("url", url)
    intent.putExtra("title", item.c() ?: "")
    startActivity(intent)
}

/**
 * Replaces all valid triplets in a string that are similar to the
 * syntax "%HEX" with the single byte that the string represents.
 *
 * Triplets that are not valid hex are copied unchanged.
 *
 * @param src        The string to percent-decode.
 * @param dst        A byte array in which to store decoded bytes.
 * @return The UTF-8 decoded string, or the source string if nothing
 * was percent-decoded.
 */
fun percentDecode(src: String, dst: ByteArray): String {
    // i is the read position in src and p the write position in dst. Each input character yields
    // at most one byte, so dst must hold at least src.length bytes.
    var i = 0
    val n = src.length
    var p = 0
    // A '%' in the last two positions cannot start a full triplet, so the loop stops at n - 2 and
    // the tail is copied by the second loop. Example: "a%20b" copies 'a' (i=1, p=1), decodes "20"
    // to 0x20 (i=4, p=2) and exits; i != p, so 'b' is copied, giving "a b".
    while (i < n - 2) {
        val c = src[i]
        if (c != '%') {
            dst[p++] = src[i++].code.toByte()
        } else {
            try {
                val decoded = src.substring(i + 1, i + 3).toInt(16).toByte()
                dst[p++] = decoded
            } catch (e: NumberFormatException) {
                dst[p++] = src[i++].code.toByte()
                continue
            }
            i += 3
        }
    }
    // Every copied character advances i and p by one, while a decoded triplet advances i by 3 and
    // p by 1. Equal counters therefore mean nothing was decoded, and src is returned before the
    // tail is copied.
    if (i == p) return src

    while (i < n) {
        dst[p++] = src[i++].code.toByte()
    }
    return String(dst, 0, p, Charsets.UTF_8)
}

fun DataSource.readInt(): Int {
    // The okio-buffered source is closed by use after the read. A missing orientation tag gives
    // ORIENTATION_UNDEFINED.
    return openSource().buffer().inputStream().use { stream ->
        ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    }
}

/**
 * Reads in 8 KiB chunks until read returns -1. The reader is not closed here, so the caller still
 * owns it.
 */
fun readAllText(reader: Reader): String = reader.let { r ->
    val sb = StringWriter()
    val buffer = CharArray(8 * 1024)
    var rn = r.read(buffer)
    while (rn >= 0) {
        sb.write(buffer, 0, rn)
        rn = r.read(buffer)
    }
    sb.toString()
}

/**
 * The extra key is always "content". Below API 33 the untyped value is checked with isInstance, so
 * a value of the wrong type throws just like a missing one.
 */
fun <T : Serializable> Intent.requireSerializableExtra(clazz: Class<T>): T =
    (if (Build.VERSION.SDK_INT >= 33) getSerializableExtra("content", clazz)
    else getSerializableExtra("content")?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) })
        ?: throw IllegalArgumentException("TemplateActivity route requires ${clazz.simpleName} extra 'content'")

fun Intent.requireStringExtra(name: String): String = getStringExtra(name)
    ?: throw IllegalArgumentException("TemplateActivity route requires string extra '$name'")

/**
 * Rotates a packed point by [rotation] degrees inside a packed [size].
 */
fun rotateBounds(point: Long, rotation: Int, size: Long): Long {
    // The rotation is normalised into 0..359 first, so -90 becomes 270 and 450 becomes 90.
    // Example: size 100x50 and point (10, 20) give (30, 10) at 90, (90, 30) at 180 and (20, 90) at
    // 270, while 0 or 360 returns the point unchanged. A rotation that is not a multiple of 90
    // throws IllegalArgumentException.
    require(rotation % 90 == 0) { "rotation must be a multiple of 90, rotation: $rotation" }
    return when ((rotation % 360).let { if (it < 0) it + 360 else it }) {
        90 ->
            packFloats(Size.height(size) - Offset.y(point),
                Offset.x(point))
        180 ->
            packFloats(Size.width(size) - Offset.x(point),
                Size.height(size) - Offset.y(point))
        270 ->
            packFloats(Offset.y(point),
                Size.width(size) - Offset.x(point))
        else -> point
    }
}

/** Returns a copy of this [a8.d0_2] with its values and direction pairs scaled by [factor]. */
fun a8.d0_2.scaleShape(factor: Float): a8.d0_2 {
    // A factor of exactly 1 returns this same instance and builds no new object. Otherwise b, c, d
    // and e are multiplied by the factor, and so are both components of every pair in h.
    if (factor == 1f) return this

    return a8.d0_2.a(
        this,
        null,
        b * factor,
        c * factor,
        d * factor,
        e * factor,
        h.map { direction ->
            Pair(direction.first * factor, direction.second * factor)
        },
        0f,
        737
    )
}

fun Drawable.setDrawableTint(color: Int) {
    setTint(color)
}

fun Fragment.launchOriginalDownload(illust: Illust) {
    // A fragment with no context returns silently and nothing is queued. The call passes a
    // one-item list, false and "original".
    val ctx = context ?: return
    // The original-size download of the first page goes through the app's download queue.
    batch.BatchQueue.enqueue(ctx, listOf(illust), false, "original")
}

fun isNovelFilteredForMode1(novel: Novel): Boolean {
    // Same rule as the illust mode 1 check, but the flag comes from novel.isFlagged.
    val flagged = novel.isFlagged
    return shouldFilter(novel.user, flagged) && Shaft.sSettings.filterPrivacyMode == 1
}

/**
 * Check if the current byte array starts with the given array of bytes.
 *
 * @param startWith the prefix to look for.
 */
fun ByteArray.startsWithBytes(startWith: ByteArray?): Boolean {
    // A null prefix gives false, and an empty prefix gives true because all over no indices is
    // true. A prefix longer than the array gives false before any index is read.
    return startWith != null && size >= startWith.size && startWith.indices.all { index -> this[index] == startWith[index] }
}

/** Multiplies a packed value by a packed scale factor. */
fun multiplySize(widthHeight: Long, otherWidthHeight: Long): Long {
    // Each axis is scaled on its own. Example: (10, 20) with scale (2, 0.5) packs to (20, 10).
    val left = ScaleFactor.x(otherWidthHeight) * Offset.x(widthHeight)
    val top = ScaleFactor.y(otherWidthHeight) * Offset.y(widthHeight)
    return packFloats(left, top)
}

/**
 * 把打包的两个浮点数格式化为 "xxy" 显示。
 */
fun formatSize(widthHeight: Long): String = if (widthHeight != Offset.Unspecified) {
    // Offset.Unspecified is checked first, so that value gives the literal text instead of two
    // formatted numbers.
    c_2.j(Offset.x(widthHeight)) + "x" + c_2.j(Offset.y(widthHeight))
} else {
    "Unspecified"
}

/**
 * 把 [ApiError] 翻译为可读的错误文案。
 */
fun getChatErrorMessage(error: ApiError, context: Context): String = when (error) {
    is app.error.NetworkUnavailableError -> context.getString(R.string.chat_error_network_unavailable)
    is app.error.RequestTimeoutError -> context.getString(R.string.chat_error_request_timeout)
    is app.error.SecurityError -> context.getString(R.string.chat_error_security)
    is app.error.UnauthorizedError -> context.getString(R.string.chat_error_unauthorized)
    is app.error.ForbiddenError -> context.getString(R.string.chat_error_forbidden)
    is app.error.NotFoundError -> context.getString(R.string.chat_error_not_found)
    is app.error.GoneError -> context.getString(R.string.chat_error_gone)
    is app.error.RateLimitedError -> context.getString(R.string.chat_error_rate_limited)
    is app.error.ServiceUnavailableError -> context.getString(R.string.chat_error_service_unavailable)
    is app.error.SerializationError -> context.getString(R.string.chat_error_serialization)

    is app.error.BadRequestError -> error.debugMessage
    is app.error.ConflictError -> error.debugMessage
    is app.error.UnprocessableError -> error.debugMessage
    is app.error.ServerError -> error.debugMessage

    is app.error.UnknownError -> error.debugMessage
    // ApiError's subclasses above are all there are.
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Creates a channel of the given [capacity].
 *
 * -2 uses the default buffer capacity, -1 is conflated, 0 is rendezvous and
 * [Int.MAX_VALUE] is unlimited. A conflated channel only accepts the default
 * [onBufferOverflow].
 */
fun <E> createChannel(
    capacity: Int,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> {
    // With a non-SUSPEND overflow, capacities -2 and 0 both become t_2(1, onBufferOverflow) with a
    // buffer of one. SUSPEND keeps xi.j with the given capacity, or xi.m_2.b for -2.
    return when (capacity) {
        -2 ->
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                xi.j(xi.m_2.b)
            else
                t_2(1, onBufferOverflow)
        -1 -> {
            // Conflated means keep only the latest element, so it is built as t_2(1, DROP_OLDEST).
            // Any other overflow policy fails the require with IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
            t_2(1, BufferOverflow.DROP_OLDEST)
        }
        0 ->
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                xi.j(0)
            else
                t_2(1, onBufferOverflow)
        // Int.MAX_VALUE ignores onBufferOverflow entirely.
        Int.MAX_VALUE -> xi.j(Int.MAX_VALUE)
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                xi.j(capacity)
            else
                t_2(capacity, onBufferOverflow)
        }
    }
}

/**
 * 把异常映射成 [ApiError] 后取得可读的错误文案。
 */
fun Context.getErrorMessage(e: Throwable): String = getChatErrorMessage(toApiError(e), this)

/**
 * The first float's bits fill the high 32 bits and the second's fill the low 32. The mask is
 * needed because toLong sign-extends: without it, a negative second value such as -1f (bits
 * 0xBF800000) would set every high bit and wipe out the first. Example: packFloats(1f, 2f) =
 * 0x3F800000_40000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val v1 = first.toBits().toLong()
    val v2 = second.toBits().toLong().and(0xffffffffL)
    return v1.shl(32).or(v2)
}

/**
 * The key index i carries over between segments, so the key cycles without restarting across the
 * whole buffer. Example: key [0x0F, 0xF0] over three zero bytes gives [0x0F, 0xF0, 0x0F]. The key
 * must not be empty, since i %= 0 throws ArithmeticException.
 */
fun xorWithKey(cursor: okio.Buffer.UnsafeCursor, key: ByteArray) {
    val keySize = key.size
    var i = 0
    while (true) {
        val data = cursor.data
        var p = cursor.start
        val to = cursor.end
        if (data != null) {
            while (p < to) {
                i %= keySize
                data[p] = (data[p].toInt() xor key[i].toInt()).toByte()
                p++
                i++
            }
        }
        if (cursor.offset == cursor.buffer!!.size) throw IllegalStateException("no more bytes")
        val offset = cursor.offset
        // Moves to the next segment by seeking past the current one, starting from 0 when the
        // cursor has no offset yet. A seek result of -1 means the end of the buffer and ends the
        // loop.
        if (-1 == cursor.seek(if (offset != -1L) offset + (cursor.end - cursor.start) else 0L)) break
    }
}

fun bind(
    m: m1_2,
    isLiked: Boolean,
    bookmarkCount: Int?,
    fmt: NumberFormat
) {
    // Liked shows icon_liked with no tint. Not liked shows icon_not_liked tinted with v3_text_3,
    // and the tint is cleared again when the liked state returns.
    m.h.setImageResource(if (isLiked) R.drawable.icon_liked else R.drawable.icon_not_liked)
    m.h.imageTintList = if (isLiked) null else ColorStateList.valueOf(
        m.a.context.getColor(R.color.v3_text_3))
    // A null bookmarkCount hides m.i and leaves its text as it was. Otherwise the count is
    // formatted with fmt.
    m.i.visibility = if (bookmarkCount != null) View.VISIBLE else View.GONE
    if (bookmarkCount != null) m.i.text = fmt.format(bookmarkCount)
}

fun bind(m: m1_2, x: x_2) {
    // When x.b is false, m.m is hidden and its image and filter are left untouched.
    m.m.visibility = if (x.b) View.VISIBLE else View.GONE
    if (x.b) {
        if (x.c) {
            m.m.setImageResource(R.drawable.ic_check_circle_black_24dp)
            // The filter is cleared for the checked icon so that a grey filter set by an earlier
            // unchecked bind does not remain on it.
            m.m.clearColorFilter()
        } else {
            m.m.setImageResource(R.drawable.ic_checkbox_off)
            m.m.setColorFilter(m.a.context.getColor(R.color.v3_text_3))
        }
    }
}

fun checkContentUriTriggerLimit(
    workDatabase: WorkDatabase, configuration: Configuration, continuation: WorkContinuationImpl) {
    // Walks the continuation and all of its parents with a stack, adding up the work items whose
    // constraints have at least one content URI trigger.
    val pending = mutableListOf(continuation)
    var contentUriTriggersWorkersLeftToEnqueue = 0
    while (pending.isNotEmpty()) {
        val current = pending.removeLast()
        contentUriTriggersWorkersLeftToEnqueue += current.work.count { it.workSpec.constraints.contentUriTriggers.isNotEmpty() }
        current.parents?.let { pending.addAll(it) }
    }
    // When nothing new uses content URI triggers, the check returns without querying the database.
    if (contentUriTriggersWorkersLeftToEnqueue == 0) return

    // The DAO counts the workspec rows with content URI triggers whose state is not finished
    // (SUCCEEDED, FAILED, CANCELLED).
    val contentUriTriggersWorkersAlreadyEnqueued = workDatabase.workSpecDao().countNonFinishedContentUriTriggerWorkers()
    val limit = configuration.contentUriTriggerWorkersLimit
    // The sum must not exceed the limit. Example: with limit 8 and 6 already enqueued, adding 3
    // (total 9) throws, while adding 2 (total 8) passes.
    if (contentUriTriggersWorkersAlreadyEnqueued + contentUriTriggersWorkersLeftToEnqueue > limit) {
        throw IllegalArgumentException(
            "Too many workers with contentUriTriggers are enqueued:\n" +
                    "contentUriTrigger workers limit: $limit;\n" +
                    "already enqueued count: $contentUriTriggersWorkersAlreadyEnqueued;\n" +
                    "current enqueue operation count: $contentUriTriggersWorkersLeftToEnqueue.\n" +
                    "To address this issue you can: \n" +
                    "1. enqueue less workers or batch some of workers with content uri " +
                    "triggers together;\n" +
                    "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                    "Please beware that workers with content uri triggers immediately occupy slots in " +
                    "JobScheduler so no updates to content uris are missed."
        )
    }
}

/**
 * An IntArray is widened element by element into a new LongArray. A LongArray is returned as the
 * same instance, and anything else, including null, gives null.
 */
fun Serializable?.toLongArray(): LongArray? {
    return when (this) {
        is IntArray -> LongArray(this.size) { this[it].toLong() }
        is LongArray -> this
        else -> null
    }
}

fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
    // From API 28 a different helper reads the provider package's signing signatures.
    val helper: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper =
        if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
        else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()

    val packageManager: PackageManager = context.packageManager
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

    val providerIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

    // Asks the package manager for content providers that handle the emoji font action.
    val providers: List<ResolveInfo> = packageManager.queryIntentContentProviders(providerIntent, 0)

    var providerInfo: ProviderInfo? = null

    // Only a provider shipped as a system app is accepted.
    for (resolveInfo in providers) {
        val info = resolveInfo.providerInfo
        if (info == null) {
            continue
        }

        // Only the first provider whose app has FLAG_SYSTEM is chosen. A null providerInfo or
        // applicationInfo skips the entry, and finding no such provider makes the function return
        // null.
        if (info.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = info
            break
        }
    }

    val provider: androidx.core.provider.FontRequest? = if (providerInfo != null) {
        try {
            val providerAuthority = providerInfo.authority
            val providerPackage = providerInfo.packageName
            val query = "emojicompat-emoji-font"

            val signatures: Array<Signature> =
                helper.getSigningSignatures(packageManager, providerPackage)

            val byteArraySignatures: MutableList<ByteArray> =
                ArrayList<ByteArray>()
            for (i in signatures.indices) {
                byteArraySignatures.add(signatures[i].toByteArray())
            }
            // FontRequest takes a list of certificate sets. Here there is one set holding every
            // signature of the provider package.
            val certificates = Collections.singletonList(byteArraySignatures)

            androidx.core.provider.FontRequest(providerAuthority, providerPackage, query, certificates)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that cannot be found is logged with Log.wtf, and the function then returns
            // null, so no config is created.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else null

    return provider?.let { FontRequestEmojiCompatConfig(context, it) }
}

fun createFormDataPart(
    name: String,
    filename: String?,
    body: okhttp3.RequestBody): okhttp3.MultipartBody.Part {

    // Builds, for example, form-data; name="file"; filename="a.txt". The filename part is left out
    // when filename is null.
    val disposition = StringBuilder().apply {
        append("form-data; name=")
        appendQuotedString(name)

        if (filename != null) {
            append("; filename=")
            appendQuotedString(filename)
        }
    }.toString()

    val headers = okhttp3.Headers.Builder().apply {
        // addUnsafeNonAscii lets the header value keep non-ASCII characters from the name or
        // filename.
        addUnsafeNonAscii("Content-Disposition", disposition)
    }.build()

    if (headers["Content-Type"] != null) {
        throw IllegalArgumentException("Unexpected header: Content-Type")
    }

    if (headers["Content-Length"] != null) {
        throw IllegalArgumentException("Unexpected header: Content-Length")
    }

    return okhttp3.MultipartBody.Part.create(headers, body)
}

/** Appends [key] in double quotes, with line breaks and quotes percent-encoded. */
private fun StringBuilder.appendQuotedString(key: String) {
    // Only line feed, carriage return and the double quote are encoded, so the value cannot end
    // the quoted string or break the header line. Example: a"b becomes "a%22b". Any other
    // character, backslash included, is copied unchanged.
    append('"')
    for (ch in key) {
        when (ch) {
            '\n' -> append("%0A")
            '\r' -> append("%0D")
            '"' -> append("%22")
            else -> append(ch)
        }
    }
    append('"')
}

fun BufferedReader.forEachLine(block: (String) -> Unit) {
    // use closes the reader after the last line, and also when block throws.
    use { reader -> reader.lineSequence().forEach(block) }
}

fun roundToFourPlaces(value: Float): Float {
    // NaN is returned as it is, and infinities pass through the arithmetic unchanged.
    if (value.isNaN()) return value
    val pow = 10.0.pow(4)
    // Math.rint rounds to the nearest whole number, choosing the even one on exact ties. Example:
    // 1.23456 becomes 12345.6, then 12346, then 1.2346.
    return (Math.rint(value * pow) / pow).toFloat()
}

/** Builds the paints and layout metrics for the given text style and colors. */
fun createTextStyle(
    context: Context,
    textStyleSpec: k7.e_2,
    colorScheme: k7.g_2): h7.q_2 {
    val displayMetrics = context.resources.displayMetrics
    val typeface: Typeface? =
        FontCache.getTypeface(
            context,
            textStyleSpec.i,
            textStyleSpec.j,
            textStyleSpec.h
        )
    // The spec's a value is read as sp and turned into pixels with the display metrics. Example:
    // 16 at density 2 gives 32 px.
    val textSizePx =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textStyleSpec.a, displayMetrics)

    val basePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    basePaint.typeface = typeface
    basePaint.textSize = textSizePx
    basePaint.color = colorScheme.d
    basePaint.letterSpacing = textStyleSpec.g
    // Fake bold is turned on only when the spec's h is set and its j is below 500.
    basePaint.isFakeBoldText = textStyleSpec.h && textStyleSpec.j < 500

    // Each derived paint starts as a copy of the base paint and overrides only some fields. With a
    // 32 px base, the title is 49.6 px, bold and without letter spacing, and the subtitle is 26.24
    // px and not bold.
    val titlePaint = TextPaint(basePaint)
    titlePaint.textSize = textSizePx * 1.55f
    titlePaint.color = colorScheme.k
    titlePaint.isFakeBoldText = true
    titlePaint.letterSpacing = 0f

    val subtitlePaint = TextPaint(basePaint).apply {
        textSize = textSizePx * 0.82f
        color = colorScheme.e
        isFakeBoldText = false
    }

    val metrics = basePaint.fontMetrics
    // Line height is the base font's full bottom-to-top span times spec.c, and the horizontal
    // margin is the pixel text size times spec.f. The title height times 0.8 and 1.2 are passed as
    // the last two values.
    val lineHeightPx = (metrics.bottom - metrics.top) * textStyleSpec.c
    val horizontalMarginPx = textSizePx * textStyleSpec.f
    val titleHeightPx = titlePaint.fontMetrics.let { it.bottom - it.top }

    return h7.q_2(
        basePaint,
        titlePaint,
        subtitlePaint,
        textStyleSpec.b,
        lineHeightPx,
        horizontalMarginPx,
        textStyleSpec.p,
        textStyleSpec.q,
        colorScheme.f,
        colorScheme.h,
        colorScheme.i,
        colorScheme.c,
        colorScheme.j,
        colorScheme.e,
        colorScheme.g,
        titleHeightPx * 0.8f,
        titleHeightPx * 1.2f)
}

/** The class that a contextual descriptor stands for, through nullable wrappers; else `null`. */
fun SerialDescriptor.unwrapTarget(): KClass<*>? {
    return capturedKClass
}

fun Context.getColorStateList(
    array: TypedArray, @StyleableRes index: Int): ColorStateList? {
    // A resource reference is loaded through AppCompatResources first. An inline color, a missing
    // id, or a null AppCompat result falls back to the TypedArray's own value.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, Resources.ID_NULL)
        if (resourceId != Resources.ID_NULL) {
            val value: ColorStateList? =
                AppCompatResources.getColorStateList(this, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getColorStateList(index)
}

fun Context.getColorStateListFromAttrs(
    attrs: TintTypedArray, @StyleableRes index: Int): ColorStateList? {
    // Same lookup order as getColorStateList, but it checks the wrapped TypedArray and falls back
    // through the TintTypedArray.
    val a = attrs.wrappedTypeArray
    if (a.hasValue(index)) {
        val resourceId = a.getResourceId(index, Resources.ID_NULL)
        if (resourceId != Resources.ID_NULL) {
            val value = AppCompatResources.getColorStateList(this, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return attrs.getColorStateList(index)
}

fun Cursor.getColumnIndexOrThrow(name: String): Int {
    // Three lookups are tried in order: the plain name, then the name in backquotes, then, only on
    // API 25 and below, a column name ending in ".name".
    var index = getColumnIndex(name)
    if (index < 0) {
        index = getColumnIndex("`$name`")
        if (index < 0) {
            index = -1
            // Older SQLite versions may report columns with a table prefix.
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                val columns = columnNames
                val suffix = ".$name"
                val quotedSuffix = ".$name`"
                for (position in columns.indices) {
                    val column = columns[position]
                    // The length check needs at least one character before the dot. Example: for
                    // "id", the columns "user.id" and "`user.id`" match, but ".id" does not.
                    if (column.length >= name.length + 2 &&
                        (column.endsWith(suffix) || column[0] == '`' && column.endsWith(quotedSuffix))) {
                        index = position
                        break
                    }
                }
            }
        }
    }
    if (index >= 0) {
        return index
    }
    // The error lists every column joined by ", ". If reading the names itself throws, the list
    // becomes "unknown" and the same IllegalArgumentException follows.
    val availableColumns = try {
        val names = columnNames
        val sb = StringBuilder()
        sb.append("")
        var count = 0
        for (colName in names) {
            if (++count > 1) {
                sb.append(", ")
            }
            sb.append(colName)
        }
        sb.append("")
        sb.toString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)

        "unknown"
    }
    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns"
    )
}

fun buildContentUri(authority: String): Uri {
    val action1 = Uri.Builder()
    val action2 = action1.scheme("content")
    val action3 = action2.authority(authority)
    val uri = action3.build()
    return uri
}

fun Context.getDimensionPixelSize(
        array: TypedArray, @StyleableRes index: Int, defaultValue: Int): Int {
    val value = TypedValue()
    val getValue = array.getValue(index, value)
    // A theme attribute reference is resolved against this context's theme. value.data holds the
    // referenced attribute id, and the obtained array is recycled before returning.
    if (getValue && value.type == TypedValue.TYPE_ATTRIBUTE) {
        val attributes = theme.obtainStyledAttributes(intArrayOf(value.data))
        val result = attributes.getDimensionPixelSize(0, defaultValue)
        attributes.recycle()
        return result
    }
    // A direct dimension, or no value at all, is read straight from the array with defaultValue.
    return array.getDimensionPixelSize(index, defaultValue)
}

fun Context.getDrawableFromAttrs(
    array: TypedArray, @StyleableRes index: Int): Drawable? {
    // Resource ids go through AppCompatResources first. Inline values, or a null result from it,
    // fall back to array.getDrawable.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, Resources.ID_NULL)
        if (resourceId != Resources.ID_NULL) {
            val resDrawable = AppCompatResources.getDrawable(this, resourceId)
            if (resDrawable != null) {
                return resDrawable
            }
        }
    }
    return array.getDrawable(index)
}

fun getOrientation(
    parsers: List<ImageHeaderParser>, input: InputStream?, arrayPool: ArrayPool): Int {
    // A null stream gives -1 without trying any parser.
    if (input == null) {
        return -1
    }
    // A stream that cannot mark is wrapped so it can be reset between parsers. A stream that can
    // mark is used as it is.
    val orientationInputStream: InputStream = if (!input.markSupported()) {
        RecyclableBufferedInputStream(input, arrayPool)
    } else {
        input
    }

    // The mark stays valid for 5,242,880 bytes. A parser that reads past that before reset may
    // leave the stream unable to rewind.
    orientationInputStream.mark(5242880)
    var result = -1
    for (parser in parsers) {
        try {
            result = parser.getOrientation(orientationInputStream, arrayPool)
        } finally {
            // The reset is in finally, so even a parser that throws leaves the stream at the mark
            // for the next one; the exception still ends the loop. The first result other than -1
            // wins.
            orientationInputStream.reset()
        }
        if (result != -1) {
            break
        }
    }
    return result
}

fun withAuthority(withContext: Context, authority: String): () -> android.content.ContentProviderClient? {
    // The Uri is built once here, but each call of the returned function acquires a new client,
    // which the caller has to release.
    val uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(authority)
        .build()
    // The client of the provider under this authority, acquired when called (null when none is there).
    return { withContext.contentResolver.acquireUnstableContentProviderClient(uri) }
}

fun getImageType(parsers: List<ImageHeaderParser>, input: InputStream?, arrayPool: ArrayPool): ImageType {
    // A null stream gives UNKNOWN without trying any parser.
    if (input == null) {
        return ImageType.UNKNOWN
    }
    val imageInputStream: InputStream = if (!input.markSupported()) {
        RecyclableBufferedInputStream(input, arrayPool)
    } else {
        input
    }

    // Same mark, reset and first-match rules as getOrientation, with UNKNOWN as the no-result
    // value.
    imageInputStream.mark(5242880)
    var result = ImageType.UNKNOWN
    for (parser in parsers) {
        try {
            result = parser.getType(imageInputStream)
        } finally {
            imageInputStream.reset()
        }
        if (result != ImageType.UNKNOWN) {
            break
        }
    }
    return result
}

fun getImageType(parsers: List<ImageHeaderParser>, input: ByteBuffer?): ImageType {
    if (input == null) {
        return ImageType.UNKNOWN
    }
    // After each parser the position is set back to 0, even if the parser throws, so the buffer
    // ends at 0 whatever its starting position. The cast makes the call bind to
    // Buffer.position(int) rather than to the ByteBuffer override found in newer Java versions.
    for (parser in parsers) {
        val result = try {
            parser.getType(input)
        } finally {
            (input as Buffer).position(0)
        }
        if (result != ImageType.UNKNOWN) {
            return result
        }
    }
    return ImageType.UNKNOWN
}

fun Context.getThemeDimension(resId: Int): Int {
    var result = 0
    // A resId of 0 gives 0 without reading any attributes.
    if (resId != 0) {
        val a = obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance)
        val value = TypedValue()
        var dimensionExists = a.getValue(R.styleable.MaterialTextAppearance_lineHeight, value)

        // android:lineHeight is read only when lineHeight has no value. If neither has one, the
        // result stays 0.
        if (!dimensionExists) {
            dimensionExists = a.getValue(R.styleable.MaterialTextAppearance_android_lineHeight, value)
        }
        a.recycle()

        if (dimensionExists) {
            // SP values are converted with the display density only, so 20sp at density 2.0 gives
            // 40 px whatever the font scale. Other units go through complexToDimensionPixelSize.
            result = if (value.complexUnit == TypedValue.COMPLEX_UNIT_SP) {
                val density = resources.displayMetrics.density
                val size =
                    TypedValue.complexToFloat(value.data)

                Math.round(size * density)
            } else {
                TypedValue.complexToDimensionPixelSize(value.data,
                    this.resources.displayMetrics)
            }
        }
    }

    return result
}

fun selectTier(sampleSpecs: ArrayList<i5.j>): i5.n_2 {
    // Collects each spec's non-null b value. No values, or a largest value of 0, gives ZERO.
    val statuses = ArrayList<Int>()
    for (spec in sampleSpecs) {
        val status = spec.b
        if (status != null) statuses += status
    }
    if (statuses.isEmpty()) return i5.n_2.ZERO
    if (statuses.max() == 0) return i5.n_2.ZERO

    // All b values at or below zero, such as only -1, pass the ZERO check but leave no specs after
    // the first filter, so the result is UNKNOWN.
    val specSequence = sampleSpecs.asSequence()
    // The steps: the specs with a positive status, those with a known tier, their distinct tiers.
    val firstStep = specSequence.filter { (it.b ?: 0) > 0 }
    val filtered = firstStep.filter { it.a != null }
    val tiers = filtered.mapNotNull { it.a }.distinct().toList()
    // Exactly one distinct a value among the specs with a positive b is returned, and anything
    // else gives UNKNOWN. Example: (T1, 1), (T1, 2), (null, 3) gives T1, while (T1, 1), (T2, 1)
    // gives UNKNOWN.
    val tier = if (tiers.size == 1) tiers[0] else null
    return tier ?: i5.n_2.UNKNOWN
}
