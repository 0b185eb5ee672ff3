/*
 * Supplies the folder and name for the background-removal model store, through one shared
 * instance.
 */
package app.callbacks

import app.download2.ModelStore

/** The store of background-removal models (filesDir/rembg_models/<name>/). */
class RembgModelManager : ModelStore() {
    /**
     * ModelChecker, RembgModelFragment and the download page all resolve model folders under this
     * name.
     */
    override fun getSubdir(): String = "rembg_models"

    override fun getName(): String = "rembg"

    companion object {
        val instance = RembgModelManager()
    }
}
