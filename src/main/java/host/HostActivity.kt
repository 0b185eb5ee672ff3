package host

import app.core.BaseActivity

/** An activity that hosts one screen (a fragment) of the app. */
open class HostActivity : BaseActivity()
