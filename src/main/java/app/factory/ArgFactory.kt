package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.history.EventStore

/**
 * Makes a page's ViewModel from one argument, through the model's one-argument constructor:
 * kind 1 passes a feed key (a String), kind 2 an [EventStore].
 */
class ArgFactory(val kind: Int, val arg: Any) : ViewModelProvider.Factory {

    private val argType: Class<*> = when (kind) {
        1 -> String::class.java
        2 -> EventStore::class.java
        else -> throw IllegalArgumentException("unknown argument kind $kind")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(argType).newInstance(arg)
}
