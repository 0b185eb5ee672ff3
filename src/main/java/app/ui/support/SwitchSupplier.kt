/*
 * Bundles many unrelated suppliers into one function object: invoke switches on the fixed kind,
 * casts value to the type that branch expects, and either computes a result or performs a UI
 * action and returns Unit. Kinds 0 through 24 have their own branches, and every other kind falls
 * to the resource-URI branch. Nothing is cached, so each call repeats its work, and a value of the
 * wrong type for its kind makes the cast throw ClassCastException.
 */
package app.ui.support

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.TypedValue
import androidx.lifecycle.asLiveData
import cache.CachePolicy
import ceui.lisa.activities.ImageDetailActivity
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.activities.UActivity
import ceui.lisa.activities.UserActivityV3
import ceui.pixiv.pshaft.R
import chat.ChatPanel
import chat.ChatRoomAdapter
import chat.ChatStore as ChatRoomListFragment
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.k4
import common.Converters
import datasource.AssetDataSource
import datasource.ContentDataSource
import datasource.FileDataSource
import datasource.ResourceDataSource
import datasource.StringDataSource
import decode.DataHeader
import decode.DecodeRequest
import images.ImageHost
import java.io.File
import app.ixvero.IxveRoPrepDialog
import model.ValueHolder
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import plaza.PlazaFragment
import app.inject.provider.ValueHolder as ValueProvider
import app.bookmark.RankingListViewModel
import request.ImageRequest
import screens.AiTranslateSettingsFragment
import screens.HostFragment
import screens.HostFragmentCallback
import screens.ThemedFragment
import selection.SelectionStore
import theme.ThemeColors
import uris.newFileUri

// Produces one of several values, chosen by [kind], from [value].
class SwitchSupplier(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (value)
            // Returns the provider's current value, which must be a File.
            1 -> return (value as ValueProvider<*>).get() as File
            // Each call builds a new LiveData over the store's selector flow.
            2 -> return (value as SelectionStore).selectorFlow.asLiveData()
            3 -> {
                val context: Context = (value as ThemedFragment).requireContext()
                val typedValue = TypedValue()
                // Passing true resolves attribute references, so typedValue.data ends up holding
                // the color itself.
                context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                // Night mode comes from the configuration's uiMode bits, not from the theme.
                val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                return ThemeColors(typedValue.data, isNight)
            }
            4 -> return (value as AiTranslateSettingsFragment).resources.getStringArray(R.array.ai_translate_thinking_modes)
            5 -> return HostFragmentCallback(value as HostFragment)
            6 -> {
                // Reads at most the first 100 bytes of the data source
                val header = value as DataHeader
                var bytes = ByteArray(100)
                // An exception while opening becomes null here, and both null and an empty source
                // give readCount -1, which selects DEFAULT_BYTES.
                val source = runCatching { header.dataSource.openSource() }.getOrNull()
                val readCount = source?.use { it.buffer().read(bytes, 0, 100) } ?: -1
                if (readCount != -1) {
                    // A short read is trimmed, so a 40-byte source yields a 40-byte array rather
                    // than 100 bytes with trailing zeros.
                    if (readCount != 100) {
                        bytes = bytes.copyOf(readCount)
                    }
                } else {
                    bytes = DataHeader.DEFAULT_BYTES
                }
                return bytes
            }
            7 -> return Uri.parse((value as DecodeRequest).target.uriString)
            // Gives false only when value equals this literal and the illustration setting is off;
            // any other string gives true.
            8 -> return !((value as String) == "插画") || Shaft.sSettings.isShowIllust()
            9 -> {
                // Builds a string from the request's options
                val request = value as ImageRequest
                val builder = k4(request)
                // The extras key and the three cache policies are added only when non-empty or not
                // ENABLED, so requests with default values produce shorter strings. Size,
                // precision and scale are always added.
                request.parameters?.key?.takeIf { it.isNotEmpty() }?.let { builder.m("_extras", it) }
                request.downloadCachePolicy.takeIf { it != CachePolicy.ENABLED }?.let { builder.m("_downloadCachePolicy", it.name) }
                builder.m("_size", request.size.key)
                builder.m("_precision", request.precision.key)
                builder.m("_scale", request.scale.key)
                builder.o()
                request.resultCachePolicy.takeIf { it != CachePolicy.ENABLED }?.let { builder.m("_resultCachePolicy", it.name) }
                request.memoryCachePolicy.takeIf { it != CachePolicy.ENABLED }?.let { builder.m("_memoryCachePolicy", it.name) }
                builder.j()
                builder.h()
                builder.n()
                return (builder.v as StringBuilder).toString()
            }
            10 -> {
                val imageDetailActivity = value as ImageDetailActivity
                imageDetailActivity.mActivity.finish()
                return Unit
            }
            11 -> {
                val UActivity = value as UActivity
                // Kinds 11 and 12 both open TemplateActivity with the same dataType extra. Kind 11
                // builds the intent from mContext, and kind 12 builds it from the activity itself.
                val intent = Intent(UActivity.mContext, TemplateActivity::class.java)
                intent.putExtra("dataType", "下载管理")
                UActivity.startActivity(intent)
                return Unit
            }
            12 -> {
                val userActivityV3 = value as UserActivityV3
                val intent = Intent(userActivityV3, TemplateActivity::class.java)
                intent.putExtra("dataType", "下载管理")
                userActivityV3.startActivity(intent)
                return Unit
            }
            13 -> return (value as Array<*>).iterator()
            14 -> return (value as RankingListViewModel).requireParentFragment()
            15 -> return Converters.convert((value as ValueHolder).value)
            16 -> return Glide.with(value as ImageHost)
            17 -> {
                val dialog = value as IxveRoPrepDialog
                val job = dialog.pendingJob
                // True only when the dialog is not busy and has no active pending job; a null job
                // counts as idle.
                return !dialog.busy && !(job != null && job.isActive)
            }
            18 -> {
                val panel = value as ChatPanel
                // Clears both the drawn background and the stored image.
                panel.backgroundView.background = null
                panel.backgroundImage = null
                return Unit
            }
            // The adapter receives openRoom bound to this particular fragment.
            19 -> return ChatRoomAdapter((value as ChatRoomListFragment)::openRoom)
            20 -> {
                val fragment = value as PlazaFragment
                fragment.viewModel.refresh()
                return Unit
            }
            // The asset file name is appended as it is, with no encoding.
            21 -> return "file:///android_asset/" + (value as AssetDataSource).fileName
            // Yields the MD5 of the UTF-8 content as lowercase hex, so equal contents give equal
            // strings.
            22 -> return (value as StringDataSource).content.encodeUtf8().md5().hex()
            23 -> return (value as ContentDataSource).contentUri.toString()
            24 -> return newFileUri((value as FileDataSource).path.toString())
            else -> {
                // Every kind not matched above, including negative ones, lands here and needs a
                // ResourceDataSource.
                val source = value as ResourceDataSource
                return "android.resource://" + source.packageName + "/" + source.resId
            }
        }
    }
}
