package app.action

import android.view.View

/** The view (a row's button) that sent an action; it is disabled while the action runs. */
class ActionSender(val view: View)
