package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

//Factory that creates a ViewModel either from a list of initializers or from a single supplier
class ViewModelFactory private constructor(): ViewModelProvider.Factory {

    private var initializers: Array<out ViewModelInitializer<*>>? = null
    private var supplier: (() -> Any?)? = null

    //Use if you have multiple ViewModel at same time
    constructor(vararg initializers: ViewModelInitializer<*>): this() {
        this.initializers = initializers
    }

    //Use if you have only one ViewModel
    constructor(s: () -> Any?): this() {
        supplier = s
    }
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A non-null supplier always wins: modelClass is ignored and its result is cast unchecked.
        return when (val supl = supplier) {
            null -> {
                val clazz = modelClass.kotlin
                // Only the first initializer whose class equals modelClass exactly is used, so a
                // subclass does not match. No match, or no initializers, throws
                // IllegalArgumentException.
                requireNotNull(initializers?.find { it.viewModelClass == clazz }?.initializer?.invoke(extras)) { "No initializer set for given class ${clazz.simpleName}" } as T
            }
            else -> {
                supl() as T
            }
        }
    }
}
