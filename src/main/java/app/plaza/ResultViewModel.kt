package app.plaza

import androidx.lifecycle.ViewModel

/** A screen's model whose content a request loads, and can load again ([request]). */
abstract class ResultViewModel : ViewModel() {

    /** Loads the content again ([force]: also while a load runs); a failed load's message, else null. */
    abstract suspend fun request(force: Boolean): String?
}
