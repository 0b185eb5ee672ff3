package ceui.lisa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ceui.pixiv.pshaft.R;

/**
 * Shows one page, the fragment that the "dataType" extra names, in activity_fragment.
 */
public class TemplateActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT = "dataType";

    /** The binding of activity_fragment (ModeSwitchBinding). */
    public c1.i binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_fragment);
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getStringExtra(EXTRA_FRAGMENT));
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            }
        }
    }

    /** The fragment of a dataType; null for a dataType whose page is not in the build yet. */
    protected Fragment createFragment(String dataType) {
        return null;
    }
}
