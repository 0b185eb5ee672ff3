package setup

import android.app.Application

/** A pending start of [task] for [app]; the configuration is handed over when the start runs. */
class AppSetup(@JvmField val task: SetupTask, @JvmField val app: Application)
