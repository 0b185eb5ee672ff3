/*
 * Combines several unrelated roles, and the meaning of flags and holder depends on which
 * constructor was used. The roles are a Glide cross-fade factory (duration, cached transition), a
 * Bitmap-to-bytes transcoder (quality, CompressFormat), a bottom-sheet accessibility command
 * (target state, BottomSheetBehavior), a ViewProvider wrapper, an action-bar controller (tint
 * color, binding), an AlertDialog builder (theme, Params) and a JSON tree reader (nesting depth,
 * JsonLexer). Each method casts holder to the type its role needs, so calling another role's
 * method throws ClassCastException. The action-bar methods share flags as the current accent
 * color: applyPalette replaces it, and setBookmarked and renderDownloadState read it.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertParts
import androidx.core.graphics.ColorUtils
import androidx.core.view.accessibility.AccessibilityViewCommand

import ceui.lisa.activities.Shaft
import app.databinding.IllustActionBarBinding
import ceui.pixiv.pshaft.R

import app.download.DownloadState
import app.download.Downloaded
import app.download.Downloading
import app.download.NotDownloaded
import app.json.JsonErrors
import app.lexer.JsonLexer
import theme.ArtworkPalette
import app.provider.ViewProvider

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.LexerParts

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.LinkedHashMap

class ShaftViewHelper(
    var flags: Int,
    var holder: Any?,
) : ResourceTranscoder<Bitmap, ByteArray>, TransitionFactory<Drawable>, AccessibilityViewCommand, ViewProvider {

    /**
     * handle!! throws NullPointerException when no provider is given, so a null provider fails
     * here rather than later in createView.
     */
    constructor(handle: ViewProvider?, flags: Int) : this(flags, handle) {
        handle!!
    }

    /**
     * Kind 2 gives flags 255 and no holder, and kind 11 gives 0 with an empty StringBuilder. Any
     * other kind gives quality 100 with JPEG, which is the pair transcode reads.
     */
    constructor(kind: Int, marker: Boolean) : this(
        when (kind) {
            2 -> 255
            11 -> 0
            else -> 100
        },
        when (kind) {
            2 -> null
            11 -> StringBuilder()
            else -> Bitmap.CompressFormat.JPEG
        }
    )

    constructor(flags: Int) : this(flags, null)

    /**
     * Resolves the dialog theme with 0 as the requested id, then hands it on. The private
     * constructor resolves it again when it wraps the context.
     */
    constructor(context: Context) : this(context, AlertParts.resolveDialogTheme(context, 0))

    /**
     * The resolved theme is kept in flags, and buildDialog later passes it to the AlertDialog.
     */
    private constructor(context: Context, theme: Int) : this(
        theme,
        AlertParts.Params(ContextThemeWrapper(context, AlertParts.resolveDialogTheme(
            context,
            theme
        )))
    )

    /**
     * flags starts as white, which serves as the default tint until applyPalette stores the
     * artwork accent.
     */
    constructor(binding: IllustActionBarBinding) : this(binding.root.context.getColor(R.color.white), binding)

    /**
     * Leaves holder null, so isBound returns false.
     */
    constructor() : this(0, null)

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        // Images that come from the memory cache appear at once, with no animation.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.get()
        }
        // Created on first use and reused afterwards. flags is the duration; cross-fading stays off,
        // as in Glide's default factory.
        if (holder == null) {
            holder = DrawableCrossFadeTransition(flags, false)
        }
        return holder as DrawableCrossFadeTransition
    }

    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        // flags is passed as the compression quality and holder as the format. The input Resource
        // is recycled once the bytes are written, so its Bitmap must not be used afterwards.
        val byteArrayOutputStream = ByteArrayOutputStream()
        resource.get().compress(
            holder as Bitmap.CompressFormat,
            flags,
            byteArrayOutputStream
        )
        resource.recycle()
        return BytesResource(
            byteArrayOutputStream.toByteArray()
        )
    }

    override fun offsetX(): Float {
        return 0f
    }

    override fun offsetY(): Float {
        return 0f
    }

    /**
     * Moves the bottom sheet to the state held in flags and always reports the command as handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val bottomSheetBehavior = holder as BottomSheetBehavior<*>
        bottomSheetBehavior.setState(flags)
        return true
    }

    /**
     * The size comes from flags, while both offsets and the padding are zero.
     */
    override fun size(): Int {
        return flags
    }

    override fun padding(): Int {
        return 0
    }

    override fun gravity(): Int {
        // 80 is the value of Gravity.BOTTOM.
        return 80
    }

    override fun createView(context: Context): View {
        // Delegates to the provider given to the (handle, flags) constructor.
        return (holder as ViewProvider).createView(context)
    }

    /** The fab bar that this helper was made for. */
    val binding: IllustActionBarBinding
        get() = holder as IllustActionBarBinding

    fun setBookmarked(bookmarked: Boolean) {
        val binding = holder as IllustActionBarBinding
        val context = binding.root.context
        // When the item is not bookmarked, the tint falls back to flags: white from the binding
        // constructor, or the accent after applyPalette.
        val tintColor = if (bookmarked) {
            context.getColor(R.color.has_bookmarked)
        } else {
            flags
        }
        (binding.fabBookmark as android.widget.ImageView).imageTintList = ColorStateList.valueOf(tintColor)
    }

    fun applyPalette(palette: ArtworkPalette) {
        val binding = holder as IllustActionBarBinding
        val rootLayout = binding.root
        // The argument is 999 dp converted to pixels; for example, it is 2997 at density 3.
        val background = palette.createBackground(rootLayout.resources.displayMetrics.density * 999.0f)
        rootLayout.setBackground(background)
        val color = palette.accentColor
        // The accent is stored in flags so that later setBookmarked calls and the NotDownloaded
        // icon use it.
        flags = color
        binding.fifthView.imageTintList = ColorStateList.valueOf(color)
        // 0.2 of 255 truncates to an alpha of 51, giving a faint accent fill. The progress track
        // and thirdView use the same alpha.
        binding.fourthView.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                flags,
                (0.2f.coerceIn(
                    0f,
                    1f
                ) * 255).toInt()
            )
        )
        binding.seventhView.apply {
            setIndicatorColor(flags)
            setTrackColor(
                ColorUtils.setAlphaComponent(
                    flags,
                    (0.2f.coerceIn(
                        0f,
                        1f
                    ) * 255).toInt()
                )
            )
        }
        binding.secondView.imageTintList = ColorStateList.valueOf(flags)
        binding.thirdView.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                flags,
                (0.2f.coerceIn(
                    0f,
                    1f
                ) * 255).toInt()
            )
        )
    }

    fun setStatusIcon(iconRes: Int, tintColor: Int) {
        val binding = holder as IllustActionBarBinding
        // 8 is View.GONE and 0 is View.VISIBLE, so the progress indicator leaves the layout while
        // the status icon shows.
        binding.seventhView.visibility = 8
        binding.fifthView.visibility = 0
        binding.fifthView.setImageResource(iconRes)
        binding.fifthView.imageTintList = ColorStateList.valueOf(tintColor)
    }

    fun renderDownloadState(state: DownloadState) {
        val binding = holder as IllustActionBarBinding
        val root = binding.root
        val seventhView = binding.seventhView
        // Only the three known states are handled; any other DownloadState throws
        // NoWhenBranchMatchedException.
        when (state) {
            NotDownloaded -> setStatusIcon(
                R.drawable.ic_file_download_black_24dp,
                flags
            )
            Downloaded -> setStatusIcon(
                R.drawable.ic_file_download_done_24dp,
                root.context.getColor(R.color.has_downloaded)
            )
            is Downloading -> {
                // 4 is View.INVISIBLE, so the icon keeps its space while the progress shows.
                // setProgressCompat animates the indicator to the new value.
                binding.fifthView.visibility = 4
                seventhView.visibility = 0
                seventhView.setProgressCompat(state.progress, true)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun reorderFabViews() {
        val binding = holder as IllustActionBarBinding
        val append = Shaft.sSettings.isDefaultActionOrder()
        // With the non-default order, the bookmark fab moves to the front and the download
        // container moves right after fourthView.
        if (!append) {
            val viewGroup = binding.rootView
            val frameLayout = binding.fabDownloadContainer
            val imageView = binding.fabBookmark
            viewGroup.removeView(frameLayout)
            viewGroup.removeView(imageView)
            viewGroup.addView(imageView, 0)
            // The index is read after the bookmark was inserted at 0, so it already includes that
            // shift.
            viewGroup.addView(frameLayout, viewGroup.indexOfChild(binding.fourthView) + 1)
        }
    }

    fun isBound(): Boolean {
        return holder != null
    }

    /**
     * A custom title view replaces both title and icon. Button ids -1, -2 and -3 are
     * DialogInterface BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL, and the neutral button
     * gets no listener.
     */
    fun buildDialog(): AlertDialog {
        val params = holder as AlertParts.Params
        val dialog = AlertParts.newDialog(params.context, flags)
        val customTitleView = params.customTitleView
        val controller = AlertParts.controller(dialog)
        if (customTitleView != null) {
            controller.setCustomTitle(customTitleView)
        } else {
            val title = params.title
            if (title != null) {
                controller.setTitle(title)
            }
            val icon = params.icon
            if (icon != null) {
                controller.setIcon(icon)
            }
        }
        val message = params.message
        if (message != null) {
            controller.setMessage(message)
        }
        val positiveButtonText = params.positiveButtonText
        if (positiveButtonText != null) {
            controller.setButton(-1, positiveButtonText, params.positiveButtonListener)
        }
        val negativeButtonText = params.negativeButtonText
        if (negativeButtonText != null) {
            controller.setButton(-2, negativeButtonText, params.negativeButtonListener)
        }
        val neutralButtonText = params.neutralButtonText
        if (neutralButtonText != null) {
            controller.setButton(-3, neutralButtonText, null)
        }
        // The list view is built only when an adapter is set. Single-choice mode selects the
        // single-choice item layout instead of the plain one.
        if (params.adapter != null) {
            val contentView = params.inflater.inflate(controller.listLayout, null) as ListView
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val adapter = params.adapter
            controller.adapter = if (adapter == null) {
                AlertParts.checkedItemAdapter(params.context, itemLayout, android.R.id.text1, null)
            } else {
                adapter as ListAdapter
            }
            controller.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                // Item clicks are wired up only when params has an onClickListener.
                contentView.setOnItemClickListener(AlertParts.itemClicks(params, controller))
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE.
                contentView.setChoiceMode(1)
            }
            controller.listView = contentView
        }
        val view = params.view
        if (view != null) {
            controller.setView(view)
        }
        // Every dialog built here can be cancelled, including by a touch outside it, and its
        // dismiss listener is cleared.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(params.onCancelListener)
        dialog.setOnDismissListener(null)
        val onKeyListener = params.onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    fun readJsonElement(): JsonElement {
        val value = holder as JsonLexer
        // Branches on the next token without consuming it. 1 leads to a quoted primitive, 0 to an
        // unquoted one, 6 to an object read inline and 8 to an array; any other token fails.
        val fByte2: Byte = value.peekNextToken()
        if (fByte2.toInt() == 1) {
            return readJsonPrimitive(true)
        }
        if (fByte2.toInt() == 0) {
            return readJsonPrimitive(false)
        }
        if (fByte2.toInt() == 6) {
            val builder: JsonElement
            // Past 200 nested objects the reading goes on in a heap-based recursion.
            if (++flags != 200) {
                var last: Byte = value.consumeNextToken(6)
                if (value.peekNextToken().toInt() == 4) {
                    value.fail("Unexpected leading comma")
                }
                val map = LinkedHashMap<String, JsonElement>()
                // For an empty object the loop never runs and last stays 6, so "{}" reaches the
                // closing consume below and yields an empty JsonObject.
                while (value.canConsumeValue()) {
                    val key = value.consumeString()
                    // Each key must be followed by token 5 before its value is read.
                    value.consumeNextToken(5)
                    map.put(key, readJsonElement())
                    last = value.consumeNextToken()
                    if (last.toInt() == 4) {
                        continue
                    }
                    if (last.toInt() != 7) {
                        value.fail("Expected end of the object or comma")
                    }
                    break
                }
                // last is still 6 only for an empty object. A 4 here means a comma with nothing
                // after it, which is reported as a trailing comma.
                if (last.toInt() == 6) {
                    value.consumeNextToken(7)
                } else if (last.toInt() == 4) {
                    JsonErrors.invalidTrailingComma(value, "object")
                }
                builder = JsonObject(map)
            } else {
                builder = DeepRecursiveFunction<Unit, JsonElement> {
                    val token = value.peekNextToken()
                    when (token.toInt()) {
                        1 -> readJsonPrimitive(true)
                        0 -> readJsonPrimitive(false)
                        6 -> readObject()
                        8 -> readJsonArray()
                        else -> value.fail("Cannot read Json element because of unexpected " + JsonErrors.tokenDescription(token))
                    }
                }.invoke(Unit)
            }
            flags--
            return builder
        }
        if (fByte2.toInt() != 8) {
            value.fail("Cannot read Json element because of unexpected " + JsonErrors.tokenDescription(fByte2))
        }
        return readJsonArray()
    }

    /**
     * Follows the same steps as the inline object read, but each value comes from callRecursive,
     * so deep nesting uses heap frames instead of the thread stack.
     */
    suspend fun DeepRecursiveScope<Unit, JsonElement>.readObject(): JsonObject {
        val value = holder as JsonLexer
        var last: Byte = value.consumeNextToken(6)
        if (value.peekNextToken().toInt() == 4) {
            value.fail("Unexpected leading comma")
        }
        val map = LinkedHashMap<String, JsonElement>()
        while (value.canConsumeValue()) {
            val key = value.consumeString()
            value.consumeNextToken(5)
            val element = callRecursive(Unit)
            map.put(key, element)
            last = value.consumeNextToken()
            if (last.toInt() != 4) {
                if (last.toInt() != 7) {
                    value.fail("Expected end of the object or comma")
                }
                break
            }
        }
        if (last.toInt() == 6) {
            value.consumeNextToken(7)
        } else if (last.toInt() == 4) {
            JsonErrors.invalidTrailingComma(value, "object")
        }
        return JsonObject(map)
    }

    fun readJsonArray(): JsonArray {
        val value = holder as JsonLexer
        // Consumes the opening token without checking it, since callers get here only after
        // peeking 8. After each element, any token other than 4 or 9 fails at the current
        // position.
        var mNext: Byte = value.consumeNextToken()
        if (value.peekNextToken().toInt() == 4) {
            value.fail("Unexpected leading comma")
        }
        val arrayList = ArrayList<JsonElement>()
        while (value.canConsumeValue()) {
            arrayList.add(readJsonElement())
            mNext = value.consumeNextToken()
            if (mNext.toInt() != 4) {
                val position = value.currentPosition
                if (mNext.toInt() != 9) {
                    value.fail("Expected end of the array or comma", position)
                }
            }
        }
        // mNext stays 8 only for an empty array, so "[]" consumes its closing 9 here. A final 4
        // means a trailing comma.
        if (mNext.toInt() == 8) {
            value.consumeNextToken(9)
        } else if (mNext.toInt() == 4) {
            JsonErrors.invalidTrailingComma(value, "array")
        }
        return JsonArray(arrayList)
    }

    fun readJsonPrimitive(isString: Boolean): JsonPrimitive {
        val value = holder as JsonLexer
        // Quoted text is read with consumeString and unquoted text leniently. Only unquoted null
        // becomes JsonNull, so "null" in quotes stays a string primitive.
        val s = if (!isString) {
            value.consumeStringLenient()
        } else {
            value.consumeString()
        }
        if (!isString && s == "null") {
            return JsonNull
        }
        return LexerParts.literal(s, isString)
    }
}
