/*
 * Base binding for a layout that combines profile text fields, a progress section and a nested
 * ToolbarTitleBinding held in panel. The progress section is a ring frame, a
 * SeamlessCircularProgressIndicator, and percent, status, detail, size and time text. The
 * constructor only assigns its fourteen arguments to final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;

public abstract class AbstractProgressDetailBinding extends c1.i {
    /**
     * With eleven TextView parameters, a swapped pair still compiles. The mapping is name, handle,
     * bio, follow, points and rank; then after the frame comes percent; and after the ring come
     * status, detail, size and time.
     */
    public AbstractProgressDetailBinding(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, FrameLayout frameLayout, TextView textView7, SeamlessCircularProgressIndicator seamlessCircularProgressIndicator, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ToolbarTitleBinding toolbarTitleBinding) {
        super(0, view, bindingComponent);
        this.nameText = textView;
        this.handleText = textView2;
        this.bioText = textView3;
        this.followText = textView4;
        this.pointsText = textView5;
        this.rankText = textView6;
        this.ringFrame = frameLayout;
        this.percentText = textView7;
        this.progressRing = seamlessCircularProgressIndicator;
        this.statusText = textView8;
        this.detailText = textView9;
        this.sizeText = textView10;
        this.timeText = textView11;
        this.panel = toolbarTitleBinding;
    }

    public final TextView bioText;
    public final TextView detailText;
    public final TextView followText;
    public final TextView handleText;
    public final ToolbarTitleBinding panel;
    public final TextView percentText;
    public final TextView pointsText;
    public final TextView nameText;
    public final TextView rankText;
    public final FrameLayout ringFrame;
    public final SeamlessCircularProgressIndicator progressRing;
    public final TextView sizeText;
    public final TextView statusText;
    public final TextView timeText;
}
