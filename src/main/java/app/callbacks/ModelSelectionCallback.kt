package app.callbacks

/** Hands the model picked in a picker dialog on: kind 1 to the upscale listener, kind 2 to the rembg listener. */
class ModelSelectionCallback(@JvmField val kind: Int, @JvmField val listener: Any) : (ModelType) -> Unit {

    override fun invoke(model: ModelType) {
        when (kind) {
            1 -> (listener as listeners.ActionListener).onModelSelected(model)
            else -> @Suppress("UNCHECKED_CAST") (listener as app.listener.ActionListener<Any?>).accept(model)
        }
    }
}
