package app.tasks

import androidx.fragment.app.DialogFragment

/** The dialog shown while a task runs; it closes when the task completes. */
class TaskDialog : DialogFragment()
