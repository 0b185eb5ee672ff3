package app.tasks

import androidx.fragment.app.Fragment

/** A background task's page; despite its name a page, whose models come from its default factory (ProducerLambda kind 15). */
open class TaskViewModel2 : Fragment()
