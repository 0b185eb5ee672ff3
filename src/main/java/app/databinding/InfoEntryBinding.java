/*
 * Inflates the info entry cell and builds a binding around its root FrameLayout and three children
 * found by id, throwing if any of them is missing. The same FrameLayout is exposed as both root
 * and infoFrame, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class InfoEntryBinding implements y2.a_2 {
    public final TextView infoDate;
    public final FrameLayout infoFrame;
    public final View infoRecentDot;
    public final TextView infoTitle;
    public final FrameLayout root;

    public InfoEntryBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2, View view, TextView textView2) {
        this.root = frameLayout;
        this.infoDate = textView;
        this.infoFrame = frameLayout2;
        this.infoRecentDot = view;
        this.infoTitle = textView2;
    }

    public static InfoEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached and added to the parent afterwards when asked, so
        // the lookups below run on the new view itself either way.
        View inflate = layoutInflater.inflate(R.layout.cell_info_entry, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId is advanced before each lookup so the message names the first absent id; for
        // example, with info_date present and info_recent_dot missing, it names info_recent_dot.
        int missingId = R.id.info_date;
        TextView textView = (TextView) lf.t1_2.n(inflate, R.id.info_date);
        if (textView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            missingId = R.id.info_recent_dot;
            View recentDot = lf.t1_2.n(inflate, R.id.info_recent_dot);
            if (recentDot != null) {
                missingId = R.id.info_title;
                TextView textView2 = (TextView) lf.t1_2.n(inflate, R.id.info_title);
                if (textView2 != null) {
                    return new InfoEntryBinding(frameLayout, textView, frameLayout, recentDot, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
