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
    }
}
