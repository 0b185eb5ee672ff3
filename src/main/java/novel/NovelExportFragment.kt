/*
 * A tap on the button suspends in export until pickFormat yields a format. The title and text
 * arguments are then written on an IO thread, either as plain text or through writeEpub as an EPUB
 * zip, and a toast shows the resulting path.
 */
package novel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.b_2
import androidx.lifecycle.lifecycleScope
import app.download.format.DownloadFormat
import common.AppContext
import java.io.File
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exports a novel (arguments [ARG_TITLE], [ARG_TEXT]) as TXT or EPUB into the app's "exports"
 * folder; the format is asked in a dialog (b_2 case 7).
 */
class NovelExportFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            text = "TXT / EPUB"
            // Launching in the view's lifecycle scope cancels a waiting pick or write when the
            // view is destroyed.
            setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { export() } }
        }

    /** Asks the format (null: cancelled) and writes the file; returns it, or null when cancelled. */
    suspend fun export(): File? {
        // A null format ends the export before any folder or file is touched.
        val format = pickFormat() ?: return null
        // A missing or empty title becomes "novel", so the name is never just an extension.
        val title = arguments?.getString(ARG_TITLE).orEmpty().ifEmpty { "novel" }
        val text = arguments?.getString(ARG_TEXT).orEmpty()
        // Falls back to internal storage when getExternalFilesDir returns null.
        val dir = File(requireContext().getExternalFilesDir(null) ?: requireContext().filesDir, "exports")
        val file = withContext(Dispatchers.IO) {
            dir.mkdirs()
            // Each of \ / : * ? " < > | becomes an underscore: "a/b:c" gives "a_b_c". The EPUB
            // metadata still gets the raw title.
            val safe = title.replace(Regex("[\\\\/:*?\"<>|]"), "_")
            when (format) {
                // An earlier export under the same name is overwritten.
                DownloadFormat.TXT -> File(dir, "$safe.txt").apply { writeText(text) }
                DownloadFormat.EPUB -> File(dir, "$safe.epub").apply { writeEpub(this, title, text) }
            }
        }
        AppContext.showToast(file.path)
        return file
    }

    /** The dialog of b_2 case 7: the chosen format, or null. */
    suspend fun pickFormat(): DownloadFormat? = suspendCoroutineUninterceptedOrReturn { cont ->
        b_2(7, this, null).invoke(null, cont) as Any?
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_TEXT = "text"

        /** A one-chapter EPUB 3 of [text] (its lines become paragraphs). */
        @JvmStatic
        fun writeEpub(file: File, title: String, text: String) {
            // & is replaced first so the entities added for < and > are not escaped twice.
            fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            // lines() splits on \n, \r\n or \r, and every line, empty ones too, becomes a
            // paragraph: "a\n\nb" gives three.
            val body = text.lines().joinToString("\n") { "<p>${esc(it)}</p>" }
            ZipOutputStream(file.outputStream()).use { zip ->
                val mimetype = "application/epub+zip".toByteArray()
                // EPUB requires mimetype as the first entry, uncompressed. A STORED entry needs
                // its size and CRC-32 set before its data is written.
                zip.putNextEntry(ZipEntry("mimetype").apply {
                    method = ZipEntry.STORED; size = mimetype.size.toLong(); compressedSize = size
                    crc = CRC32().apply { update(mimetype) }.value
                })
                zip.write(mimetype)
                fun put(name: String, content: String) {
                    zip.putNextEntry(ZipEntry(name)); zip.write(content.toByteArray()); zip.closeEntry()
                }
                put("META-INF/container.xml", """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
                // The title doubles as the identifier, and the spine reads only the one chapter.
                put("OEBPS/content.opf", """<?xml version="1.0" encoding="UTF-8"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="id"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="id">${esc(title)}</dc:identifier><dc:title>${esc(title)}</dc:title><dc:language>zh</dc:language></metadata><manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/><item id="c1" href="chapter1.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="c1"/></spine></package>""")
                put("OEBPS/nav.xhtml", """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><head><title>${esc(title)}</title></head><body><nav epub:type="toc"><ol><li><a href="chapter1.xhtml">${esc(title)}</a></li></ol></nav></body></html>""")
                put("OEBPS/chapter1.xhtml", """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml"><head><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>""")
            }
        }
    }
}
