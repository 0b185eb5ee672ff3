package app.executors

import android.os.StrictMode

/** How a pool thread runs: its priority and its StrictMode policy (null keeps the current one). */
class ThreadTask(val threadPriority: Int, val threadPolicy: StrictMode.ThreadPolicy?)
