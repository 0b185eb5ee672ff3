package app.ixvero

import app.download2.ModelStore

/** The store of the text recognition models ([OcrModel]), under `filesDir/manga_ocr/`. */
object OcrStore : ModelStore() {
    override fun getSubdir(): String = "manga_ocr"
    override fun getName(): String = "manga_ocr"
}
