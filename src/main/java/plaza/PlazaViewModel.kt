package plaza

import androidx.lifecycle.LifecycleOwner

/** The plaza screen's model: its [controller] is bound to the screen [owner] ([app.task2.TaskRunnable]'s last kind). */
class PlazaViewModel(private val owner: LifecycleOwner, private val controller: Controller) {
    fun interface Controller {
        fun bind(owner: LifecycleOwner)
    }

    fun controller(): Controller = controller

    fun owner(): LifecycleOwner = owner
}
