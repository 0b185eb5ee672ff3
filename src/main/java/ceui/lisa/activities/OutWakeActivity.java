package ceui.lisa.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ceui.pixiv.pshaft.R;

/**
 * Opened from outside the app, as by the sign-in callback (activity_out_wake): it holds the URI it
 * was opened with.
 */
public class OutWakeActivity extends AppCompatActivity {

    public static final String TAG = "OutWakeActivity";

    /** The binding of activity_out_wake (TextItemBinding). */
    public c1.i binding;

    /** This activity as the context that callers start other pages from. */
    public Context mContext;

    /** The URI that opened this activity, or null. */
    public Uri callbackUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = c1.d_2.setContentView(this, R.layout.activity_out_wake);
        callbackUri = getIntent().getData();
        // The sign-in page's callback: its code is exchanged for the account (app.net.BackgroundTask
        // kind 4, off the main thread), which is then signed in as the token sign-in does it.
        Uri uri = callbackUri;
        if (uri != null) {
            new Thread(() -> {
                try {
                    Object result = new app.net.BackgroundTask(4, uri).call();
                    if (result instanceof auth.Success) {
                        session.SessionHolder.INSTANCE.saveAccount(ceui.lisa.fragments.LoginViewModel.toAccount(((auth.Success) result).getResponse()));
                        ceui.pixiv.api.PixivApiHolder.INSTANCE.reset();
                    }
                } catch (Exception e) {
                    android.util.Log.w(TAG, "sign-in callback failed", e);
                }
            }).start();
        }
    }
}
