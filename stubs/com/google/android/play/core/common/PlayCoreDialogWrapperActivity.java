// Plain stand-in for Play Core's PlayCoreDialogWrapperActivity (com.google.android.play:core, not
// served here): it would show the in-app review flow; here it hands back "done" at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/** Runs the review flow's confirmation intent and reports to the result receiver. */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(0, new Bundle());
        }
        finish();
    }
}
