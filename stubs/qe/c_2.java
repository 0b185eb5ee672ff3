// Plain stand-in for Play Core's review-flow ResultReceiver (com.google.android.play:review, not
// served here): any result completes the flow's task.
package qe;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Completes completer when the review flow reports back. */
public class c_2 extends ResultReceiver {
    private final ed.i completer;

    public c_2(Handler handler, ed.i completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completer.b(null);
    }
}
