package ceui.lisa.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ceui.pixiv.pshaft.R;

/**
 * A ranking (activity_multi_view_pager) of the kind that the "dataType" extra names.
 */
public class RankActivity extends AppCompatActivity {

    public static final String EXTRA_DATA_TYPE = "dataType";

    /** The binding of activity_multi_view_pager (TabbedToolbarBinding). */
    public c1.i binding;

    public String dataType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_multi_view_pager);
        dataType = getIntent().getStringExtra(EXTRA_DATA_TYPE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(dataType);
    }
}
