/*
 * Holds edit mode and a set of selected ids as LiveData. Every change to the selection goes
 * through updateSelection, so count always equals the selection's size.
 */
package ceui.lisa.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectionViewModel : ViewModel() {
    private val mutableEditMode = MutableLiveData(false)
    private val mutableSelection = MutableLiveData<Set<Long>>(emptySet())
    private val mutableCount = MutableLiveData(0)

    val editMode: LiveData<Boolean> get() = mutableEditMode
    val selection: LiveData<Set<Long>> get() = mutableSelection
    val count: LiveData<Int> get() = mutableCount

    fun updateSelection(ids: Set<Long>) {
        mutableSelection.value = ids
        mutableCount.value = ids.size
    }

    fun setEditMode(enabled: Boolean) {
        // Setting the current mode again does nothing. Leaving edit mode clears the selection and
        // resets count to zero.
        if (mutableEditMode.value != enabled) {
            mutableEditMode.value = enabled
            if (!enabled) {
                updateSelection(emptySet())
            }
        }
    }

    fun toggleItem(id: Long) {
        val current = mutableSelection.value ?: emptySet()
        updateSelection(if (id in current) current - id else current + id)
    }
}
