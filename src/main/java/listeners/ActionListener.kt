package listeners

import app.callbacks.ModelType

/** Told of the upscaling model that was picked. */
fun interface ActionListener {
    fun onModelSelected(model: ModelType)
}
