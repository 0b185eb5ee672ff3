package app.callbacks

import app.download2.ModelInfo

/** An on-device background-removal model. */
class RembgModel(
    override val name: String,
    override val files: List<String>,
    override val sizeText: String,
    override val description: String,
) : ModelInfo
