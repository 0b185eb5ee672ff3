/*
 * Holds four LiveData slots created up front and a fifth created on first request, plus a loaded
 * flag and a pending Novel. Being a ViewModel, all of it outlives configuration changes.
 */
package app.emoji;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import novel.Novel;

public class BaseStateViewModel extends ViewModel {

    public final MutableLiveData firstLiveData = new MutableLiveData();
    public final MutableLiveData secondLiveData = new MutableLiveData();
    public final MutableLiveData thirdLiveData = new MutableLiveData();
    public final MutableLiveData fourthLiveData = new MutableLiveData();
    public MutableLiveData lazyState;

    public boolean hasLoaded = false;

    public Novel pendingTask = null;

    /**
     * lazyState stays null until this first call and the same instance is returned afterwards, so
     * read it through this method, not the field.
     */
    public final MutableLiveData getLazyState() {
        if (lazyState == null) {
            lazyState = new MutableLiveData();
        }
        return lazyState;
    }
}
