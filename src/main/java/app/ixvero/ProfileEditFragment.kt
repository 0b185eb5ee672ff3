package app.ixvero

import app.download2.ModelStore

/** The store of the text-block detector models ([CtdModel]), under `filesDir/ctd/`. */
object ProfileEditFragment : ModelStore() {
    override fun getSubdir(): String = "ctd"
    override fun getName(): String = "ctd"
}
