package app.callbacks

import app.download2.ModelDownloadFragment
import app.download2.ModelInfo
import app.download2.ModelStore
import ceui.pixiv.pshaft.R

/**
 * The download page of the background-removal model that is not built in ([TestStep.U2NET]), kept
 * in [RembgModelManager] under its enum name, the folder that [ModelChecker] looks for.
 */
class RembgModelDownloadFragment : ModelDownloadFragment() {
    override fun getTitleRes(): Int = R.string.layouts_default_background_removal_model

    override fun getDescriptionRes(): Int = R.string.string_rembg_model_desc

    override fun getInstalledTitleRes(): Int = R.string.string_rembg_model_downloaded

    override fun getModelManager(): ModelStore = RembgModelManager.instance

    override fun getDefaultModelInfo(): ModelInfo =
        RembgModel(TestStep.U2NET.name, listOf("u2net.onnx"), "176MB", "salient object detection")
}
