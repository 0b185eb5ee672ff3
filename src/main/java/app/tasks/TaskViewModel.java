/*
 * ViewModel whose only field, savedStates, is an untyped HashMap that lives as long as this
 * ViewModel instance.
 */
package app.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class TaskViewModel extends ViewModel {

    public final HashMap savedStates = new HashMap<>();

    public TaskViewModel() {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }
}
