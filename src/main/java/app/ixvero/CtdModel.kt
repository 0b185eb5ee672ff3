package app.ixvero

import app.download2.ModelInfo

/** The text-block detector models of the manga translation (ONNX); the enum name is the model's folder. */
enum class CtdModel(
    override val files: List<String>,
    override val sizeText: String,
    override val description: String,
) : ModelInfo {
    CTD_BASE(listOf("model.onnx"), "57MB", "comic text detector"),
}
