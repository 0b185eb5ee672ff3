package ceui.lisa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.response.Illust;
import ceui.pixiv.pshaft.R;

/**
 * Pages through a list of works (activity_view_pager): the batch that "page_uuid" names, opened at
 * "position"; a widget sends the work itself as "widget_illust".
 */
public class VActivity extends AppCompatActivity {

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_PAGE_UUID = "page_uuid";
    public static final String EXTRA_WIDGET_ILLUST = "widget_illust";

    /** The binding of activity_view_pager (PagerBinding2). */
    public c1.i binding;

    /** The page to open at. */
    public int position;

    /** The id of the listed batch of works; null when none was sent. */
    public String pageUuid;

    /** The work that a widget opened, or null. */
    public Illust widgetIllust;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_view_pager);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pageUuid = getIntent().getStringExtra(EXTRA_PAGE_UUID);
        widgetIllust = (Illust) getIntent().getSerializableExtra(EXTRA_WIDGET_ILLUST);
    }
}
