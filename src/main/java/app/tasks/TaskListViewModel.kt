package app.tasks

import androidx.fragment.app.Fragment

/** The list page of background tasks; despite its name a page, whose models come from its default factory (ProducerLambda kind 16). */
open class TaskListViewModel : Fragment()
