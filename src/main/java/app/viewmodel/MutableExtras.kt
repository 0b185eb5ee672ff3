// CreationExtras' constructor and map are internal to lifecycle-viewmodel (2.6.2), and its public
// MutableCreationExtras is final, so no public route lets a class extend it: the visibility checks
// are suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

//CreationExtras that start out with a copy of the entries of initialExtras
class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty): CreationExtras() {
    init {
        // Entries are copied into this instance's own map, so later additions here leave
        // initialExtras untouched.
        (this as CreationExtras).map.plusAssign(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = (this as CreationExtras).map[key] as T?
}
