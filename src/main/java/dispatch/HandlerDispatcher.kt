package dispatch

import android.os.Handler

/** A dispatcher that runs its tasks on [handler]'s thread. */
class HandlerDispatcher(val handler: Handler)
