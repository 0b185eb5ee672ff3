package app.callbacks

import androidx.fragment.app.DialogFragment

/** The picker of the upscaling model: reports the picked [ModelType] through [onModelPicked]. */
class ModelPickerDialog : DialogFragment() {

    /** Called with the model that the user picked, before the dialog closes. */
    var onModelPicked: ((ModelType) -> Unit)? = null
}
