package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ceui.lisa.databinding.DialogModelPickerBinding
import ceui.pixiv.pshaft.R

/** The picker of the upscaling model: reports the picked [ModelType] through [onModelPicked]. */
class ModelPickerDialog : DialogFragment() {

    /** Called with the model that the user picked, before the dialog closes. */
    var onModelPicked: ((ModelType) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModelPickerBinder.BINDER(inflater.inflate(R.layout.dialog_model_picker, container, false)) as DialogModelPickerBinding
        binding.cardEsrgan.setOnClickListener { ModelPickerClicks(this, 0)(it) }
        binding.cardCugan.setOnClickListener { ModelPickerClicks(this, 1)(it) }
        binding.btnCancel.setOnClickListener { ModelPickerClicks(this, 2)(it) }
        return binding.root
    }
}
