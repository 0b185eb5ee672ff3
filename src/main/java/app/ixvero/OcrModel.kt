package app.ixvero

import app.download2.ModelInfo

/** The text recognition models of the manga translation (ONNX); the enum name is the model's folder. */
enum class OcrModel(
    override val files: List<String>,
    override val sizeText: String,
    override val description: String,
) : ModelInfo {
    MANGA_OCR_BASE(listOf("encoder.onnx", "decoder.onnx", "vocab.txt"), "91MB", "manga OCR"),
}
