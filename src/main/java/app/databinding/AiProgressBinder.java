/*
 * Checks that an inflated AI progress layout contains each child view it needs, failing with a
 * message that names the first one absent. The abstract class carries no state, and
 * checkRequiredViews is static: it looks up eight ids in a fixed order and stops at the first
 * miss.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.pshaft.R;

public abstract class AiProgressBinder implements y2.a_2 {
    // Throws if any required child view of the layout is missing
    public static void checkRequiredViews(View view) {
        // missingId is moved forward before each lookup, so when a lookup returns null the throw
        // below names exactly that id. For example, if ai_eta_text is absent, the first two checks
        // pass and the message names ai_eta_text.
        int missingId = R.id.ai_dismiss;
        if (((TextView) lf.t1_2.n(view, R.id.ai_dismiss)) != null) {
            missingId = R.id.ai_done_state;
            if (((LinearLayout) lf.t1_2.n(view, R.id.ai_done_state)) != null) {
                missingId = R.id.ai_eta_text;
                if (((TextView) lf.t1_2.n(view, R.id.ai_eta_text)) != null) {
                    missingId = R.id.ai_loading_state;
                    if (((LinearLayout) lf.t1_2.n(view, R.id.ai_loading_state)) != null) {
                        // This line is reached only after four ids are found, and the root itself
                        // must be a FrameLayout or this cast throws ClassCastException.
                        FrameLayout frameLayout = (FrameLayout) view;
                        missingId = R.id.ai_progress_ring;
                        if (((SeamlessCircularProgressIndicator) lf.t1_2.n(view, R.id.ai_progress_ring)) != null) {
                            missingId = R.id.ai_progress_text;
                            if (((TextView) lf.t1_2.n(view, R.id.ai_progress_text)) != null) {
                                missingId = R.id.ai_status_text;
                                if (((TextView) lf.t1_2.n(view, R.id.ai_status_text)) != null) {
                                    missingId = R.id.ai_view_compare;
                                    if (((TextView) lf.t1_2.n(view, R.id.ai_view_compare)) != null) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
