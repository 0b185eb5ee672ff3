package app.emoji;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.r0_2;

/**
 * Holds thirty-one separate state holders. Each is created with the view model and, being final,
 * is never replaced.
 */
public class DefaultStateViewModel extends p1_2 {
    /**
     * The numbering is only positional. Each field is its own instance, so a value posted to one
     * is not seen through another.
     */
    public final r0_2 stateLiveData1 = new r0_2();
    public final r0_2 stateLiveData2 = new r0_2();
    public final r0_2 stateLiveData3 = new r0_2();
    public final r0_2 stateLiveData4 = new r0_2();

    // Created but never stored.
    {
        new r0_2();
    }

    public final r0_2 stateLiveData5 = new r0_2();
    public final r0_2 stateLiveData6 = new r0_2();
    public final r0_2 stateLiveData7 = new r0_2();
    public final r0_2 stateLiveData8 = new r0_2();
    public final r0_2 stateLiveData9 = new r0_2();
    public final r0_2 stateLiveData10 = new r0_2();
    public final r0_2 stateLiveData11 = new r0_2();
    public final r0_2 stateLiveData12 = new r0_2();
    public final r0_2 stateLiveData13 = new r0_2();
    public final r0_2 stateLiveData14 = new r0_2();
    public final r0_2 stateLiveData15 = new r0_2();
    public final r0_2 stateLiveData16 = new r0_2();
    public final r0_2 stateLiveData17 = new r0_2();
    public final r0_2 stateLiveData18 = new r0_2();
    public final r0_2 stateLiveData19 = new r0_2();
    public final r0_2 stateLiveData20 = new r0_2();
    public final r0_2 stateLiveData21 = new r0_2();
    public final r0_2 stateLiveData22 = new r0_2();
    public final r0_2 stateLiveData23 = new r0_2();
    public final r0_2 stateLiveData24 = new r0_2();
    public final r0_2 stateLiveData25 = new r0_2();
    public final r0_2 stateLiveData26 = new r0_2();
    public final r0_2 stateLiveData27 = new r0_2();
    public final r0_2 stateLiveData28 = new r0_2();
    public final r0_2 stateLiveData29 = new r0_2();
    public final r0_2 stateLiveData30 = new r0_2();
    public final r0_2 stateLiveData31 = new r0_2();
}
