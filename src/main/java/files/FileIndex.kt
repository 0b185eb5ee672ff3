package files

import java.io.File

/**
 * The files of one folder that are named by a number (a page's "3.jpg", a frame's "000012.png"),
 * read once and found by that number, each with its extension.
 */
class FileIndex(dir: File) {

    private val byNumber: Map<Int, Pair<File, String>> = dir.listFiles().orEmpty()
        .filter { it.isFile }
        .mapNotNull { file -> file.nameWithoutExtension.toIntOrNull()?.let { it to (file to file.extension) } }
        .toMap()

    /** The file numbered [number] and its extension; null for a number without a file, or no number. */
    fun find(number: Int?): Pair<File, String>? = number?.let { byNumber[it] }
}
