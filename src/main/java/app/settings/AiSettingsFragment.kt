/*
 * Shows two saved model choices and lets the user change each one. Both rows read the saved choice
 * when the view is created. On a pick, each row writes the new value into Shaft.sSettings,
 * persists it with SettingsSaver.save, and then sets its label, so it shows the new model without
 * a reload. The upscale row gets the model back from a ModelPickerDialog callback; the
 * background-removal row offers every TestStep value in a list dialog.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks.ModelPickerDialog
import app.callbacks.ModelType
import app.callbacks.TestStep
import dialog.ListDialogBuilder
import app.support2.MultiValueProvider
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R

/**
 * The AI settings (fragment_settings_ai, the first-commit ModelSettingsBinding): its default
 * upscale model row opens the model picker and keeps the model picked (Settings.modelName), which
 * MultiValueProvider.showModelPicker then hands on without asking; its default background-removal
 * model row keeps the model picked (Settings.selectedModelName) for AppHelper.showModelPicker.
 */
class AiSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        c1.d_2.c<c1.i>(R.layout.fragment_settings_ai, inflater, container, false).getRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shown = view.requireViewById<TextView>(R.id.default_upscale_model)
        showModel(shown, MultiValueProvider.findSelectedModel())
        view.requireViewById<View>(R.id.default_upscale_model_rela).setOnClickListener {
            val dialog = ModelPickerDialog()
            dialog.onModelPicked = { model ->
                Shaft.sSettings.setModelName(model.name)
                SettingsSaver.save(Shaft.sSettings)
                showModel(shown, model)
            }
            dialog.show(childFragmentManager, "ModelPickerDialog")
        }
        // The default background-removal model, as AppHelper.findSavedModel reads it.
        val rembg = view.requireViewById<TextView>(R.id.default_rembg_model)
        // orEmpty leaves the label blank when no model is saved.
        rembg.text = AppHelper.findSavedModel()?.name.orEmpty()
        view.requireViewById<View>(R.id.default_rembg_model_rela).setOnClickListener {
            val models = TestStep.values()
            ListDialogBuilder(requireActivity()).apply {
                // With no saved model, indexOf gives -1 here.
                checkedIndex = models.indexOf(AppHelper.findSavedModel())
                // The names keep the order of models, so which indexes both: picking the second
                // name gives which = 1 and saves models[1].name.
                addItems(models.map { it.name }.toTypedArray()) { dialog, which ->
                    Shaft.sSettings.setSelectedModelName(models[which].name)
                    SettingsSaver.save(Shaft.sSettings)
                    rembg.text = models[which].name
                    dialog.dismiss()
                }
            }.show()
        }
    }

    /**
     * The when is an expression, so a new ModelType constant must get a branch here before this
     * compiles; null leaves the label blank.
     */
    private fun showModel(view: TextView, model: ModelType?) {
        view.text = when (model) {
            ModelType.REAL_ESRGAN -> getString(R.string.upscale_model_esrgan)
            ModelType.REAL_CUGAN -> getString(R.string.upscale_model_cugan)
            null -> ""
        }
    }
}
