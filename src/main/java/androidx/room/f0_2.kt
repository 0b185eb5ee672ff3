/*
 * Bundles many small deferred actions into one function object: the integer k picks a branch in
 * invoke() and v is the one captured value, cast to whatever that branch expects. A caller builds
 * an instance with a fixed k and passes it wherever a no-argument function returning Any? is
 * wanted. Some branches run a side effect and return Unit, while others build and return an
 * object, a string or a Boolean. Any k without its own case falls to the else branch, which treats
 * v as NetworkSettings, so a mismatched k and v fails with ClassCastException only when invoked.
 */
package androidx.room

import android.os.Build
import android.view.View
import bulk.BulkAdapter
import selvivo.SelviVoFragment as BulkSelection
import callbacks.IndexedCallback
import ceui.lisa.fragments.UserHandoff
import ceui.lisa.fragments.UserHandoffStore
import ceui.lisa.utils.SettingsSaver
import ceui.lisa.view.TracedTunnelView
import ceui.pixiv.db.mirror.BookmarkMirror
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.account.AccountSwitchFragment
import ceui.pixiv.ui.account.AccountSwitchListener
import ceui.pixiv.ui.account.AccountUserFragment
import ceui.pixiv.ui.account.AccountsFragment
import codec.IntDecoder
import com.bumptech.glide.Glide
import bindings.ViewBindings
import detail.DetailArgs
import detail.DetailFragment
import extensions.ExtensionsLoader
import ui.feed.FeedFragment
import gallery.GalleryFragment
import http.ClientBuilder
import http.HttpClient
import imageinfo.ImageInfoRequest
import io.ArchiveFileStore
import io.InputWrapper
import listing.ListingConfig
import listing.ListingStrategy
import app.network.response.Illust.User as NovelAuthor
import net.NetworkSettings
import net.ServiceHolder
import pathutil.ResourcePaths
import reader.ReaderMenuPanel
import readerprefs.ReaderSettingChange
import comic.ComicReaderSettings as ReaderSettings
import readerprefs.ReaderTheme
import recmd.RecmdUserFragment
import recmd.RecmdUserMapper
import recmd.RecmdUserSource
import resources.Releasable
import response.RecmdUsersResponse
import filter.FilterFragment
import settings.ReaderThemeState
import stats.CountLoader
import stats.CountResult
import storage.DatabaseOpener
import support.Api31Features
import support.FeatureState
import support.SupportStatus
import tasks.Task
import viewutil.Views
import continuation.WatchLaterFragment
import watchlater.WatchLaterListFragment
import zip.ArchiveEntry
import zip.CentralDirectoryEnd
import zip.ResourceRoots
import zip.ZipReader
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.Path.Companion.toOkioPath
import okio.buffer

/**
 * Both fields are fixed at construction and nothing caches a result, so every invoke() runs the
 * chosen branch again from scratch.
 */
public class f0_2(@JvmField public val k: Int, @JvmField public val v: Any?) : () -> Any? {

  /**
   * The owner argument is dropped, so this form builds the same object as the primary constructor.
   */
  public constructor(owner: Any?, k: Int, v: Any?) : this(k, v)

  public override fun invoke(): Any? {
    return when (k) {
      0 -> {
        (v as Runnable).run()
        Unit
      }
      // Returns whatever the Callable returns, and any exception it throws propagates out of
      // invoke().
      1 -> (v as Callable<*>).call()
      // SharedSQLiteStatement's lazy statement.
      2 -> RoomLambdaParts.createNewStatement(v as SharedSQLiteStatement)
      // Glide.with on a fragment gives a request manager tied to that fragment's lifecycle, as do
      // cases 4 and 9.
      3 -> Glide.with(v as GalleryFragment)
      4 -> Glide.with(v as FeedFragment)
      // Sets the flag and returns Unit, and repeated invokes leave it true.
      5 -> {
        (v as AtomicBoolean).set(true)
        Unit
      }
      // Builds the list setup for the recommended-users screen, seeded with a handoff found in
      // UserHandoffStore under the key from the fragment arguments.
      6 -> {
        val fragment = v as RecmdUserFragment
        val arguments = fragment.arguments
        var handoff: UserHandoff? = null
        if (arguments != null) {
          val key = arguments.getString("recmd_user_handoff_key")
          if (key != null) {
            // The entry is removed, not just read, under the store's class lock, so one handoff is
            // consumed at most once and a second invoke with the same key finds null.
            handoff = synchronized(UserHandoffStore::class.java) {
              UserHandoffStore.entries.remove(key) as UserHandoff?
            }
            // An empty handoff counts as none, so the source starts without preloaded items.
            if (handoff == null || handoff.items.isEmpty()) {
              handoff = null
            }
          }
        }
        val reference = AtomicReference(handoff)
        val source = RecmdUserSource(reference, null, 2)
        val callback = IndexedCallback(14)
        ListingConfig(
          RecmdUsersResponse::class.java,
          source,
          null,
          RecmdUserMapper.INSTANCE,
          ListingStrategy.STANDARD,
          callback
        )
      }
      7 -> BookmarkMirror.snapshot(v as BookmarkMirror)
      8 -> {
        // Missing arguments, or a stored value of another type, give null instead of throwing,
        // because of ?. and as?.
        val serializable = (v as AccountUserFragment).arguments?.getSerializable("user")
        serializable as? NovelAuthor
      }
      9 -> Glide.with(v as AccountsFragment)
      10 -> AccountSwitchListener(v as AccountSwitchFragment)
      11 -> {
        // Checks that the window extensions provider exposes a public getWindowExtensions().
        val provider = v as ExtensionsLoader
        val loader = provider.loader as ClassLoader
        val providerClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        val method = providerClass.getDeclaredMethod("getWindowExtensions")
        val extensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions")
        // The result is true only when the method returns exactly the WindowExtensions class from
        // the same loader and is public; a missing class or method throws from loadClass or
        // getDeclaredMethod instead of yielding false.
        method.returnType == extensionsClass && Modifier.isPublic(method.modifiers)
      }
      12 -> {
        val fragment = v as WatchLaterFragment
        val page = fragment.pageAt(0)
        val listFragment = page as? WatchLaterListFragment
        // A first page that isn't a WatchLaterListFragment, or one with no items, leads to the
        // empty toast instead of opening the viewer.
        val items = listFragment?.currentItems() ?: emptyList()
        if (items.isEmpty()) {
          SettingsSaver.toast(R.string.watch_later_empty)
        } else {
          ViewBindings.showIllusts(fragment.requireContext(), ArrayList(items), 0)
        }
        Unit
      }
      13 -> {
        val panel = v as ReaderMenuPanel
        val dayTheme = ReaderThemeState.usesDayTheme()
        // The stored theme flips, so a day theme writes the night id and a night theme writes the
        // day id; listeners are then told that THEME changed.
        val themeId = (if (dayTheme) ReaderTheme.NIGHT else ReaderTheme.DAY).id
        ReaderSettings.prefs().putString("r_theme_id", themeId)
        ReaderSettings.notifyChanged(ReaderSettingChange.THEME)
        val binding = panel.binding
        // The label comes from the old state: dayTheme true picks the night label, so the button
        // names the theme just applied.
        binding.themeButton.setText(
          binding.root.context.getString(
            if (!dayTheme) R.string.reader_btn_theme_day else R.string.reader_btn_theme_night
          )
        )
        Unit
      }
      14 -> {
        val state = v as FeatureState
        // There are three outcomes: no handle gives ABSENT, a handle on API 31 or later asks
        // Api31Features about the state's source, and older devices get LEGACY without a query.
        if (state.handle != null) {
          if (Build.VERSION.SDK_INT >= 31) Api31Features.query(state.source) else SupportStatus.LEGACY
        } else {
          SupportStatus.ABSENT
        }
      }
      15 -> (v as FilterFragment).arguments?.getString("filter")
      // requireArguments throws IllegalStateException when the fragment has no arguments, unlike
      // the null-tolerant read in case 15.
      16 -> DetailArgs((v as DetailFragment).requireArguments())
      17 -> {
        val request = v as ImageInfoRequest
        // The '&' separator assumes url already has a query, e.g. url "p?x=1" with info 5 gives
        // "p?x=1&imageInfo=5".
        request.page.url + "&imageInfo=" + request.info
      }
      18 -> {
        val releasable = v as Releasable
        // Any exception from release() is caught and discarded, so this branch always returns
        // Unit.
        runCatching { releasable.release() }
        Unit
      }
      19 -> {
        val loader = v as CountLoader
        val reader = InputWrapper(loader.file.channel.openSource().buffer(), 1)
        // use closes the reader even when decoding throws, and the decoded value is narrowed with
        // toInt before wrapping.
        val count = reader.use { IntDecoder(it).decode(0) }
        CountResult(count.toInt())
      }
      20 -> {
        val selection = v as BulkSelection
        BulkAdapter(selection.items, a0_2(24, selection))
      }
      21 -> {
        val task = v as Task?
        !(task != null && !task.isRunning())
      }
      22 -> {
        // Collects resource roots as pairs: classpath directories paired with the system file
        // system, then each jar opened as an archive paired with ResourceRoots.ROOT, with
        // directories first in the result.
        val resourceRoots = v as ResourceRoots
        val classLoader = resourceRoots.classLoader
        val fileSystem = resourceRoots.systemFileSystem

        // Directory roots on the classpath.
        val directoryRoots = ArrayList<Pair<*, *>>()
        for (url in Collections.list(classLoader.getResources(""))) {
          // Only file: URLs become directory roots here, and URLs of other protocols are skipped.
          val root = if (url.protocol != "file") {
            null
          } else {
            Pair(fileSystem, File(url.toURI()).toOkioPath())
          }
          if (root != null) {
            directoryRoots.add(root)
          }
        }

        // Jar roots, found through their manifests.
        val jarRoots = ArrayList<Pair<*, *>>()
        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
          val text = url.toString()
          if (text.startsWith("jar:file:")) {
            val bang = text.lastIndexOf("!")
            if (bang != -1) {
              // For "jar:file:/x/a.jar!/META-INF/MANIFEST.MF", substring(4, bang) drops "jar:" and
              // everything from the last '!', leaving "file:/x/a.jar".
              val zipPath = File(URI.create(text.substring(4, bang))).toOkioPath()
              val handle = fileSystem.openReadOnly(zipPath)
              val archive = try {
                // The scan starts 22 bytes before the end, so a file of 10 bytes gives -12 and
                // fails at once.
                var scanOffset = handle.size() - 22
                if (scanOffset < 0L) {
                  throw IOException("not a zip: size=" + handle.size())
                }
                // The scan covers at most 65536 bytes below the start, e.g. for 100 bytes
                // scanOffset is 78 and stopOffset is max(78 - 65536, 0) = 0, so offsets 78 down to
                // 0 are tried.
                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                var store: ArchiveFileStore? = null
                // Scans backwards for the end of central directory record.
                do {
                  var record: CentralDirectoryEnd? = null
                  var commentLength = 0
                  val endSource = handle.source(scanOffset).buffer()
                  try {
                    if (endSource.readIntLe() == 101010256) {
                      // Each 16-bit field is masked with 0xffff so it reads as unsigned. Differing
                      // entry counts or a nonzero disk number reject the archive.
                      val diskNumber = endSource.readShortLe().toInt() and 0xffff
                      val diskWithDirectory = endSource.readShortLe().toInt() and 0xffff
                      val entryCount = endSource.readShortLe().toInt() and 0xffff
                      val totalEntryCount = endSource.readShortLe().toInt() and 0xffff
                      val count = entryCount.toLong()
                      if (count != totalEntryCount.toLong() || diskNumber != 0 || diskWithDirectory != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      endSource.skip(4L)
                      // The mask keeps the 32-bit offset unsigned, so a stored value above
                      // Int.MAX_VALUE doesn't turn negative.
                      val directoryOffset = endSource.readIntLe().toLong() and 0xffffffffL
                      commentLength = endSource.readShortLe().toInt() and 0xffff
                      record = CentralDirectoryEnd(count, commentLength, directoryOffset)
                      // This read throws if fewer bytes remain, which ends the whole scan through
                      // the outer catch instead of trying a lower offset.
                      endSource.readUtf8(commentLength.toLong())
                    }
                  } finally {
                    endSource.close()
                  }

                  val endRecord = record
                  if (endRecord != null) {
                    var directoryEnd: CentralDirectoryEnd = endRecord
                    // A zip64 locator, if present, sits right before the end record.
                    val locatorOffset = scanOffset - 20
                    // The locator is read only when this offset is positive; otherwise the record
                    // read above stands as is.
                    if (locatorOffset > 0L) {
                      handle.source(locatorOffset).buffer().use { locator ->
                        if (locator.readIntLe() == 117853008) {
                          val diskWithZip64 = locator.readIntLe()
                          val zip64Offset = locator.readLongLe()
                          if (locator.readIntLe() != 1 || diskWithZip64 != 0) {
                            throw IOException("unsupported zip: spanned")
                          }
                          handle.source(zip64Offset).buffer().use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 101075792) {
                              throw IOException(
                                "bad zip: expected " + ZipReader.hex(101075792) + " but was " + ZipReader.hex(signature)
                              )
                            }
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val diskWithStart = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithStart != 0) {
                              throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val directoryOffset = zip64.readLongLe()
                            // The zip64 count and offset replace the earlier ones, but the comment
                            // length from the first record is kept.
                            directoryEnd = CentralDirectoryEnd(entryCount, commentLength, directoryOffset)
                          }
                        }
                      }
                    }

                    val entries = ArrayList<ArchiveEntry>()
                    handle.source(directoryEnd.offset).buffer().use { directory ->
                      var index = 0L
                      while (index < directoryEnd.entryCount) {
                        val entry = ZipReader.readEntry(directory)
                        // Every directory entry is read to advance the stream, but only entries
                        // that ResourcePaths accepts go into the index.
                        if (entry.offset >= directoryEnd.offset) {
                          throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        if (ResourcePaths.accepts(entry.path)) {
                          entries.add(entry)
                        }
                        index += 1L
                      }
                    }
                    store = ArchiveFileStore(zipPath, fileSystem, ZipReader.buildIndex(entries))
                    // The first offset, counting down from the end, where the signature matches
                    // wins, and lower offsets are never tried.
                    break
                  }
                  scanOffset += -1L
                } while (scanOffset >= stopOffset)
                // Reached only when every offset down to stopOffset lacked the signature.
                store ?: throw IOException("not a zip: end of central directory signature not found")
              } catch (error: Throwable) {
                try {
                  handle.close()
                } catch (closeError: Throwable) {
                  // A close failure is attached to the first error, so the original cause is what
                  // propagates.
                  error.addSuppressed(closeError)
                }
                throw error
              }
              try {
                // On success a failure to close is ignored and the built archive is still added.
                handle.close()
              } catch (ignored: Throwable) {
              }
              jarRoots.add(Pair(archive, ResourceRoots.ROOT))
            }
          }
        }
        directoryRoots + jarRoots
      }
      // SQLite treats ":memory:" as a private in-memory database rather than a file path.
      23 -> (v as DatabaseOpener).open(":memory:")
      // A generated serial descriptor's lazy hash (its name, elements and type parameters), the value
      // its hashCode returns.
      24 -> (v as SerialDescriptor).hashCode()
      25 -> {
        (v as TracedTunnelView).listener?.invoke()
        Unit
      }
      26 -> {
        Views.reset(v as View)
        Unit
      }
      27 -> {
        (v as DatabaseOpener).connection = null
        Unit
      }
      28 -> (v as ServiceHolder).service
      else -> {
        val settings = v as NetworkSettings
        val builder = ClientBuilder()
        builder.retryEnabled = true
        val unit = TimeUnit.SECONDS
        // Only the read timeout takes the seconds unit here, while the connect timeout is passed
        // as 30 with no unit.
        builder.connectTimeout(30L)
        builder.readTimeout(settings.timeoutSeconds(), unit)
        HttpClient(builder)
      }
    }
  }
}
