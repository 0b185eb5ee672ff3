/*
 * Implements several small interfaces in one class, with `kind` choosing only which value
 * `flagValue` reads. The companion turns strings or files into okio Path values. An instance
 * creates bitmaps directly and recycles released ones without keeping any. It passes a
 * ParcelFileDescriptor's descriptor to MediaMetadataRetriever or MediaExtractor. It writes a
 * GifDrawable's stored bytes to a file, and several members return fixed values or do nothing.
 */
package app.settings

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import app.bitmap.BitmapPool
import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath
import app.dialog.DialogHandle
import app.dialog.DismissAction
import app.factory.Supplier
import com.bumptech.glide.load.Options
import app.image.codec.StrategyEncoder
import app.lifecycle.FlagSource
import app.lifecycle.NameResolver
import app.media.StepLevel
import app.pool.Resetter
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.v8
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.z6_2
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentSkipListMap

class MediaFrameCodec(@JvmField val kind: Int) :
    NameResolver, FlagSource, DismissAction, Resetter, BitmapPool,
    Supplier, StepLevel, StrategyEncoder {

    companion object {
        @JvmStatic
        fun toByteString(s: String): Path {
            // The text goes into an okio Buffer as UTF-8 and is read straight back, so the Path is
            // built from the same string; toPath(false) skips normalizing, so "a/../b" stays as
            // written.
            val buffer = Buffer()
            buffer.writeUtf8(s)
            return buffer.readUtf8().toPath(false)
        }

        @JvmStatic
        fun fileToByteString(file: File): Path {
            // File.toString gives the path the File was created with, which is then used
            // unchanged.
            return toByteString(file.toString())
        }
    }

    /**
     * Each branch drops the result of get() and casts a() to the shown type. Kind 7 narrows a Long
     * to Int, kind 8 may return null, and unlisted kinds use the else branch.
     */
    override fun flagValue(): Any? {
        return when (kind) {
            3 -> {
                o7_2.v.get()
                q7_2.b.a() as Boolean
            }
            4 -> {
                h8_2.v.get()
                j8_2.a.a() as Boolean
            }
            5 -> {
                x6_2.v.get()
                z6_2.b.a() as Long
            }
            6 -> {
                x6_2.v.get()
                z6_2.k.a() as Long
            }
            7 -> {
                x6_2.v.get()
                (z6_2.o.a() as Long).toInt()
            }
            8 -> {
                x6_2.v.get()
                z6_2.j.a() as String?
            }
            9 -> {
                t8_2.v.get()
                v8.a.a() as Boolean
            }
            else -> {
                l9_2.v.get()
                n9_2.a.a() as Boolean
            }
        }
    }

    override fun supply(): Any? {
        // Each call returns a new, empty sorted map; its keys must be mutually comparable, and a
        // null key is rejected when put.
        return ConcurrentSkipListMap<Any?, Any?>()
    }

    override fun dismiss(handle: DialogHandle) {
        handle.dismiss()
    }

    override fun getEncodeStrategy(options: Options): Int {
        // The options are ignored and 1 is always returned.
        return 1
    }

    override fun createFrame(w: Int, h: Int, config: Bitmap.Config): Bitmap {
        // Every call allocates a new bitmap; Android throws IllegalArgumentException when `w` or
        // `h` is zero or negative.
        return Bitmap.createBitmap(w, h, config)
    }

    override fun release(bitmap: Bitmap) {
        // Recycled bitmaps are freed rather than kept, so the caller must not draw or reuse this
        // bitmap afterwards.
        bitmap.recycle()
    }

    override fun release() {

    }

    /**
     * A null argument or any value that is not a MutableList throws on the cast.
     */
    override fun clear(o: Any?) {
        (o as MutableList<*>).clear()
    }

    override fun resolveName(s: String?, s1: String?): String? {
        // Returns null for every pair of inputs.
        return null
    }

    override fun createBitmapFallback(w: Int, h: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(w, h, config)
    }

    override fun setDataSourceFrom(retriever: MediaMetadataRetriever, o: Any?) {
        // Only a ParcelFileDescriptor is accepted; the same cast is used by setExtractorSource,
        // and other types throw ClassCastException.
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun trimTo(level: Int) {
        // Empty
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) {
        extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun encode(data: Any?, file: File, options: Options): Boolean {
        // `data` must be a Resource holding a GifDrawable; a wrong type throws ClassCastException,
        // which the catch below does not handle.
        val drawable = (data as Resource<*>).get() as GifDrawable
        try {
            // The drawable's existing buffer is written as is, so the file holds the bytes the GIF
            // already carries rather than a new encoding.
            ByteBufferUtil.toFile(
                drawable.buffer,
                file
            )
        } catch (e: IOException) {
            // An IOException is turned into a false result; the warning is logged only when the
            // GifEncoder tag allows WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
        return true
    }
}
