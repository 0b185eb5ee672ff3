package app.callbacks

import android.content.Context
import java.io.File

/** Whether a background-removal model is on the device. */
object ModelChecker {
    /** A model counts as installed when its folder in the rembg store exists (as RembgModelFragment lists them). */
    @JvmStatic
    fun isInstalled(context: Context, model: TestStep): Boolean =
        File(context.filesDir, "${RembgModelManager.instance.getSubdir()}/${model.name}").isDirectory
}
