package ceui.lisa.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ceui.pixiv.pshaft.R;

/**
 * A user's page (activity_new_user) for the user that the "user id" extra names.
 */
public class UActivity extends AppCompatActivity {

    public static final String EXTRA_USER_ID = "user id";

    /** Read by callers before they use an instance; it carries no state. */
    public static int stateFlag;

    /** The binding of activity_new_user (UserProfileBinding). */
    public c1.i binding;

    /** This activity as the context that callers start other pages from. */
    public Context mContext;

    /** The shown user; 0 when the extra is missing. */
    public long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = c1.d_2.setContentView(this, R.layout.activity_new_user);
        // Callers put the id as a long or an int.
        Bundle extras = getIntent().getExtras();
        Object id = extras == null ? null : extras.get(EXTRA_USER_ID);
        userId = id instanceof Number ? ((Number) id).longValue() : 0L;
    }
}
