package setup

import android.app.Application

/** A part of the application that is started once, with the application and its configuration. */
fun interface SetupTask {
    fun start(app: Application, config: SetupConfig)
}
