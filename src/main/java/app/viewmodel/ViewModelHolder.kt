package app.viewmodel

import androidx.lifecycle.MutableLiveData

/** Holds the LiveData of a list screen's items as its [state]'s value. */
class ViewModelHolder {
    val state = MutableLiveData<Any?>()
}
