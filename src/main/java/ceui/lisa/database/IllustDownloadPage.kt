package ceui.lisa.database

/** The file of one downloaded page of a work: its name, its path and the page's index. */
class IllustDownloadPage {
    var fileName: String? = null
    var filePath: String? = null
    var page: Int = 0
}
