package ceui.lisa.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ceui.pixiv.pshaft.R;

/**
 * Search results (activity_multi_view_pager) for the "key word" extra, opened at the tab that
 * "index" names (0 works, 1 the others).
 */
public class SearchActivity extends AppCompatActivity {

    public static final String EXTRA_KEYWORD = "key word";
    public static final String EXTRA_INDEX = "index";

    /** The binding of activity_multi_view_pager (TabbedToolbarBinding). */
    public c1.i binding;

    public String keyWord;

    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_multi_view_pager);
        keyWord = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (keyWord == null) {
            keyWord = "";
        }
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(keyWord);
    }
}
