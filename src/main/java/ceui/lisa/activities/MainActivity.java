package ceui.lisa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ceui.pixiv.pshaft.R;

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
}
