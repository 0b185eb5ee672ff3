package app.emoji;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds thirty-one separate state holders. Each is created with the view model and, being final,
 * is never replaced.
 */
public class DefaultStateViewModel extends ViewModel {
    /**
     * The numbering is only positional. Each field is its own instance, so a value posted to one
     * is not seen through another.
     */
    public final MutableLiveData stateLiveData1 = new MutableLiveData();
    public final MutableLiveData stateLiveData2 = new MutableLiveData();
    public final MutableLiveData stateLiveData3 = new MutableLiveData();
    public final MutableLiveData stateLiveData4 = new MutableLiveData();

    // Created but never stored.
    {
        new MutableLiveData();
    }

    public final MutableLiveData stateLiveData5 = new MutableLiveData();
    public final MutableLiveData stateLiveData6 = new MutableLiveData();
    public final MutableLiveData stateLiveData7 = new MutableLiveData();
    public final MutableLiveData stateLiveData8 = new MutableLiveData();
    public final MutableLiveData stateLiveData9 = new MutableLiveData();
    public final MutableLiveData stateLiveData10 = new MutableLiveData();
    public final MutableLiveData stateLiveData11 = new MutableLiveData();
    public final MutableLiveData stateLiveData12 = new MutableLiveData();
    public final MutableLiveData stateLiveData13 = new MutableLiveData();
    public final MutableLiveData stateLiveData14 = new MutableLiveData();
    public final MutableLiveData stateLiveData15 = new MutableLiveData();
    public final MutableLiveData stateLiveData16 = new MutableLiveData();
    public final MutableLiveData stateLiveData17 = new MutableLiveData();
    public final MutableLiveData stateLiveData18 = new MutableLiveData();
    public final MutableLiveData stateLiveData19 = new MutableLiveData();
    public final MutableLiveData stateLiveData20 = new MutableLiveData();
    public final MutableLiveData stateLiveData21 = new MutableLiveData();
    public final MutableLiveData stateLiveData22 = new MutableLiveData();
    public final MutableLiveData stateLiveData23 = new MutableLiveData();
    public final MutableLiveData stateLiveData24 = new MutableLiveData();
    public final MutableLiveData stateLiveData25 = new MutableLiveData();
    public final MutableLiveData stateLiveData26 = new MutableLiveData();
    public final MutableLiveData stateLiveData27 = new MutableLiveData();
    public final MutableLiveData stateLiveData28 = new MutableLiveData();
    public final MutableLiveData stateLiveData29 = new MutableLiveData();
    public final MutableLiveData stateLiveData30 = new MutableLiveData();
    public final MutableLiveData stateLiveData31 = new MutableLiveData();
}
