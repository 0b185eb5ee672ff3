package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

//CreationExtras that start out with a copy of the entries of initialExtras
class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty): CreationExtras() {
    init {
        // Entries are copied into this instance's own map, so later additions here leave
        // initialExtras untouched.
        map.plusAssign(initialExtras.map)
    }
}
