/*
 * Bundles many deferred actions into one function object. A caller picks an action with a kind
 * number and supplies a target and an argument; invoke later casts both to the types that kind
 * expects and runs the matching branch. Most branches act on the UI: copying text, launching
 * screens, toggling selection or the reader lock, or fading in a slide. Others finish or discard
 * MediaStore entries, build log text or a size-specific cache key, test a regex, or collect JSON
 * alternative names into a map. The three fields are fixed at construction, and side-effect
 * branches return Unit while the rest return what they compute.
 */
package app.illust

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import artwork.IllustTags
import artwork.OverlayCallback
import artwork.ViewEffects
import artwork.ViewHos
import app.bookmark.RankingListViewModel
import cache.UserCache
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.activities.UActivity
import ceui.lisa.activities.UserActivityV3
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.db.mirror.TagFilterState
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.slideshow.SlideshowFragment
import app.download2.DownloadQueueViewModel
import download.DownloadUtils
import download.NovelQueueFragment
import app.network.base.FeedCell
import handoff.SelectionHandoffStore
import app.artwork.ArtworkFragment
import kotlin.jvm.internal.Ref
import listeners.ItemListener
import lock.ReaderLock
import media.MediaStoreWriter
import media.PendingUris
import app.network.response.FeedItemWithId
import novel.Novel
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import app.download.PageFragment
import setup.AppSetup
import setup.SetupConfig
import app.snapshot.SnapshotAdapter
import app.format.TransformText
import app.zoomable.ZoomableEngine
import request.RequestContext
import request.SuccessResult
import app.support.getProcessScopedFile
import app.image.decode.BitmapDecodeHelper
import source.DataSource
import common.Size
import app.snapshot.SnapshotCard

/**
 * Deferred action whose behaviour is selected by [kind], working on [target] and [arg].
 */
class DispatchTask : () -> Any? {

    /**
     * Chooses the branch in invoke. Kinds 0 through 26 each have their own case, and every other
     * value, negative ones included, falls to the last branch, which treats target as AppSetup.
     */
    @JvmField
    val kind: Int

    /**
     * Second input of the action; its required type depends on kind, for example a Context for
     * kind 0 or a Uri for kind 5.
     */
    @JvmField
    val arg: Any?

    @JvmField
    val target: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, arg: Any?, target: Any?, flag: Boolean) {
        this.kind = kind
        this.arg = arg
        this.target = target
    }

    /**
     * Sets the same three fields as the other constructor, but takes target first instead of last.
     */
    constructor(target: Any?, kind: Int, arg: Any?) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val arg = arg
        val target = target
        // Each branch casts target and arg to the pair of types its kind expects, so a task built
        // with a mismatched pair throws ClassCastException only when invoked, not when
        // constructed.
        return when (kind) {
            0 -> {
                val cell = target as FeedCell
                val context = arg as Context
                var text: String? = null
                val entry = cell.item as FeedEntry?
                if (entry != null) {
                    // The title stays null when the cell holds no entry or no Novel is stored
                    // under its key, and copy is still called with that null.
                    val novel = store.ObjectStore.find(Novel::class.java, entry.objectKey)
                    if (novel != null) {
                        text = novel.title
                    }
                }
                SettingsSaver.copy(context, text, true)
                Unit
            }

            1 -> {
                val fragment = target as PageFragment
                val lock = arg as ReaderLock
                // An auto-read run takes priority: while one is set, it is stopped and the screen
                // lock is left alone. Only otherwise does the call flip the lock between enabled
                // and disabled.
                if (fragment.mAutoReadRunnable != null) {
                    fragment.mAutoReadRunnable = null
                    fragment.autoPageFinish()
                } else if (lock.enabled) {
                    ReaderLock.disableScreenLock(lock)
                } else {
                    ReaderLock.enableScreenLock(lock)
                }
                Unit
            }

            2 -> {
                DownloadUtils.openNovel(target as PageFragment, arg as Novel)
                Unit
            }

            3 -> {
                val adapter = target as SnapshotAdapter
                val item = arg as SnapshotCard
                val selected = adapter.selectedIds
                // Outside selection mode, or for an item the adapter does not accept, the tap
                // changes nothing and the listener is not told.
                if (adapter.selectionMode && adapter.isSelectable(item)) {
                    // Toggle the item's selection
                    if (!selected.add(item.selectionKey)) {
                        selected.remove(item.selectionKey)
                    }
                    adapter.selectionListener?.onItem(item)
                    // The whole list is redrawn, not only the tapped row.
                    adapter.notifyDataSetChanged()
                }
                Unit
            }

            4 -> {
                val writer = target as MediaStoreWriter
                val uriRef = arg as Ref.ObjectRef<*>
                // A failing delete is caught and dropped, so the Uri leaves PendingUris whether or
                // not the row was actually deleted.
                runCatching {
                    writer.context.contentResolver.delete(uriRef.element as Uri, null, null)
                }
                PendingUris.remove(uriRef.element as Uri)
                Unit
            }

            5 -> {
                val writer = target as MediaStoreWriter
                val uri = arg as Uri
                runCatching {
                    val resolver = writer.context.contentResolver
                    val values = ContentValues()
                    // Setting is_pending to 0 publishes the MediaStore entry so other apps can see
                    // it. As in kind 4, a failed update is swallowed and the Uri still leaves
                    // PendingUris.
                    values.put("is_pending", 0)
                    resolver.update(uri, values, null, null)
                }
                PendingUris.remove(uri)
                Unit
            }

            6 -> {
                var imageInfo = target as fb.b_2?
                val decoder = arg as gb.b_2
                // A non-null target is returned unchanged; only a null one leads to reading the
                // source.
                if (imageInfo == null) {
                    val source = decoder.v
                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds set, BitmapFactory fills only outWidth, outHeight
                    // and outMimeType and returns no bitmap, so no pixels are decoded; use closes
                    // the stream afterwards.
                    options.inJustDecodeBounds = true
                    source.b.h().buffer().inputStream().use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                    // A format BitmapFactory cannot identify leaves outMimeType null, which
                    // becomes an empty string here.
                    val mimeType = options.outMimeType ?: ""
                    val size = android.support.v4.media.session.a_2.C(options.outWidth, options.outHeight)
                    fb.b_2(size, mimeType)
                    val scale = decoder.w.value as gb.c_2
                    val scaledSize = android.support.v4.media.session.a_2.n0(size, scale.c)
                    imageInfo = fb.b_2(scaledSize, mimeType)
                }
                imageInfo
            }

            7 -> {
                val gridMap = target as fb.d_2
                val manager = arg as gb.w_2
                // Each tile is formatted by the given transform and the list is wrapped in square
                // brackets. The branch only returns the text; it logs nothing itself.
                val tiles = gridMap.b.joinToString(prefix = "[", postfix = "]", transform = e4.p_2(14))
                val builder = StringBuilder("TileManager. init. sortedTileGridMap. ").append(gridMap.a)
                    .append(':').append(tiles).append(". '")
                builder.append(manager.b).append('\'').toString()
            }

            8 -> {
                val view = target as View
                val callback = arg as OverlayCallback
                // The view is hidden and its effects are cleared before onHidden runs, so the
                // callback already sees the final hidden state.
                view.visibility = View.GONE
                ViewEffects.clear(view)
                callback.onHidden()
                Unit
            }

            9 -> {
                val fragment: Fragment = target as ViewHos
                val text = arg as String
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                SettingsSaver.copy(fragment.requireContext(), text, true)
                Unit
            }

            10 -> {
                val item = target as FeedItemWithId
                val fragment = arg as ViewHos
                // The cache is written first, and then only the user's id is passed to showUser.
                UserCache.update(item.getUser(), false)
                fragment.showUser(item.getUser().id)
                Unit
            }

            11 -> {
                val source = target as () -> Any?
                val fragment: Fragment = arg as DownloadQueueViewModel
                val list = source() as List<*>
                // An empty list opens nothing. The intent carries only the key returned by put,
                // while the list itself is held in SelectionHandoffStore under that key.
                if (list.isNotEmpty()) {
                    val key = SelectionHandoffStore.ILLUST.put(list)
                    val context = fragment.requireContext()
                    val intent = Intent(context, TemplateActivity::class.java)
                    intent.putExtra("dataType", "\u6279\u91cf\u9009\u62e9")
                    intent.putExtra("bulk_select_handoff_key", key)
                    fragment.startActivity(intent)
                }
                Unit
            }

            12 -> {
                val source = target as () -> Any?
                val fragment: Fragment = arg as NovelQueueFragment
                val list = source() as List<*>
                // Same flow as kind 11, but the list goes to the NOVEL store and a different
                // dataType string is sent.
                if (list.isNotEmpty()) {
                    val key = SelectionHandoffStore.NOVEL.put(list)
                    val context = fragment.requireContext()
                    val intent = Intent(context, TemplateActivity::class.java)
                    intent.putExtra("dataType", "\u5c0f\u8bf4\u6279\u91cf\u9009\u62e9")
                    intent.putExtra("bulk_select_handoff_key", key)
                    fragment.startActivity(intent)
                }
                Unit
            }

            13 -> {
                val descriptor = target as kotlinx.serialization.descriptors.SerialDescriptor
                val json = arg as kotlinx.serialization.json.Json
                // Maps every alternative JSON name to the index of its element
                val map: MutableMap<String, Int> = LinkedHashMap()
                mj.h_2.k(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is kotlinx.serialization.json.JsonNames) {
                            matches.add(annotation)
                        }
                    }
                    // An element is used only when exactly one JsonNames annotation is found on
                    // it; with none or several, its names are skipped.
                    val jsonNames = (if (matches.size == 1) matches[0] else null) as kotlinx.serialization.json.JsonNames?
                    if (jsonNames != null) {
                        val aliases = jsonNames.names
                        if (aliases != null) {
                            for (name in aliases) {
                                val entity = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name that is already taken throws, whether another element
                                // claimed it or the same annotation repeats it. Example: element 0
                                // with names ["a", "b"] maps a and b to 0, then element 1 with
                                // ["b"] fails on b.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.getElementName(index) + " is already one of the names for " + entity + " " +
                                        descriptor.getElementName(map.getValue(name)) + " in " + descriptor
                                    throw kotlinx.serialization.SerializationException(message)
                                }
                                map[name] = index
                            }
                        }
                    }
                }
                // When no aliases are found, the shared empty map is returned instead of the empty
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }

            14 -> {
                SettingsSaver.copy(arg as Context, target as String, true)
                Unit
            }

            15 -> {
                IllustTags.setTagTranslationOfIllust(target as ArtworkFragment, arg as String)
                Unit
            }

            16 -> {
                val context = arg as Context
                val item = target as FeedItemWithId
                val intent = Intent(context, UActivity::class.java)
                intent.putExtra("user id", item.getUser().id)
                context.startActivity(intent)
                Unit
            }

            17 -> {
                (arg as ItemListener).onItem((target as FeedCell).item)
                Unit
            }

            18 -> {
                val context = arg as Context
                val path = target as Path
                // Resolves the path through getProcessScopedFile and returns the result as an okio
                // Path again.
                getProcessScopedFile(context, path.toFile()).toOkioPath()
            }

            19 -> {
                // Returns a message showing the engine's current transform and user transform as
                // rendered by TransformText; nothing is printed here.
                val engine = target as ZoomableEngine
                val name = arg as String
                "ZoomableEngine. " + name + ". animated started. transform=" +
                    TransformText.describe(engine.transform.value) +
                    ", userTransform=" + TransformText.describe(engine.userTransform.value)
            }

            20 -> {
                val request = target as RequestContext
                val source = arg as DataSource
                // Returns a new BitmapDecodeHelper for the request and data source without running
                // it.
                BitmapDecodeHelper(request.request, source)
            }

            // containsMatchIn looks for a match anywhere in the text rather than across the whole
            // text: Regex("ab") against "xaby" gives true.
            21 -> (target as Regex).containsMatchIn(arg as CharSequence)

            22 -> {
                val fragment = target as SlideshowFragment
                val view = arg as ImageView
                // The image load can finish after the fragment is detached or its view destroyed;
                // in that case nothing is touched.
                if (fragment.isAdded && fragment.view != null) {
                    fragment.loadingOverlay.visibility = View.GONE
                    // The loading overlay is hidden, and the image starts fully transparent and
                    // fades to opaque over 700 ms.
                    view.alpha = 0.0f
                    view.animate().alpha(1.0f).setDuration(700L).start()
                    fragment.currentAnimation = fragment.createAnimation(view)
                    // The new animation is stored on the fragment before the next slide is
                    // scheduled and preloaded, and progress is updated last.
                    fragment.scheduleNext()
                    fragment.preloadNext()
                    fragment.updateProgress()
                }
                Unit
            }

            23 -> {
                val request = target as RequestContext
                // Any query parameters the key already has are kept, and _size is added as one
                // more; its value is whatever Size.toString gives.
                val size = arg as Size
                // The request's key with the size it is loaded at, so that one image at two
                // sizes is cached as two entries.
                Uri.parse(request.request.key).buildUpon()
                    .appendQueryParameter("_size", size.toString()).build().toString()
            }

            24 -> {
                val context = target as UserActivityV3
                val novel = arg as Novel
                // The novel is first tried through tryOpenNovel, and only when that returns false
                // is the detail screen launched with the novel's id.
                if (!DownloadUtils.tryOpenNovel(novel.id, context)) {
                    val intent = Intent(context, TemplateActivity::class.java)
                    intent.putExtra("dataType", "\u5c0f\u8bf4\u8be6\u60c5")
                    intent.putExtra("novel id", novel.id)
                    context.startActivity(intent)
                }
                Unit
            }

            25 -> {
                val result = target as SuccessResult
                val request = arg as RequestContext
                // Returns only the message text, which ends with the request's logKey in single
                // quotes.
                StringBuilder("Request Successful. Result(")
                    .append("image=" + result.image + ", imageInfo=" + result.imageInfo + ", dataFrom=" + result.dataFrom +
                        ", resize=" + result.resize + ", transformeds=" + result.transformeds + ", extras=" + result.extras)
                    .append("). '")
                    .append(request.logKey()).append('\'').toString()
            }

            26 -> {
                val fragment = target as RankingListViewModel
                val view = arg as TextView
                // The label follows the tag filter's current state: the all-tags string when it
                // matches all tags, otherwise the any-tags string.
                view.text = fragment.getString(
                    if ((fragment.viewModel().tagFilter.state.value as TagFilterState).isMatchAll()) {
                        R.string.bookmark_filter_tag_mode_all
                    } else {
                        R.string.bookmark_filter_tag_mode_any
                    }
                )
                // The view is activated only with two or more tags; with one tag it stays inactive
                // whatever the mode.
                view.isActivated = (fragment.viewModel().tagFilter.state.value as TagFilterState).getTags().size > 1
                Unit
            }

            else -> {
                // Every kind without its own case lands here and starts the setup task with the
                // app and the config.
                val setup = target as AppSetup
                val config = arg as SetupConfig
                val task = setup.task
                val app = setup.app
                task.start(app, config)
                Unit
            }
        }
    }
}
