package app.tasks

import androidx.fragment.app.Fragment
import app.download2.ProviderFactory

/**
 * The screen of one task: its id ("taskUuid") and title ("title") come from the arguments, read
 * on first use.
 */
class TasksFragment : Fragment() {

    val args: TaskArgs by lazy { ProviderFactory(1, this)() as TaskArgs }
}
