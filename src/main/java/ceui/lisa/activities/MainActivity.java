package ceui.lisa.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.response.Account;
import ceui.pixiv.pshaft.R;
import session.SessionHolder;

/**
 * The launcher: the drawer (activity_cover) around the main pages.
 */
public class MainActivity extends AppCompatActivity {

    /** The binding of activity_cover (MainDrawerBinding). */
    public c1.i binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_cover);
    }

    /** The signed-in profile is ready: the drawer header shows its name and account. */
    public void onProfileReady() {
        Account account = SessionHolder.INSTANCE.currentSession();
        if (account == null || account.getUser() == null) {
            return;
        }
        ((TextView) findViewById(R.id.user_name)).setText(account.getUser().getName());
        ((TextView) findViewById(R.id.user_email)).setText(account.getUser().getAccount());
    }
}
