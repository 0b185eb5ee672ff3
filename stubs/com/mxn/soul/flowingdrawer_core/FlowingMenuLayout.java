// Stand-in for com.mxn.soul.flowingdrawer_core.FlowingMenuLayout (the flowingdrawer-core library,
// not served here), written from the app's use of it: the menu panel that a FlowingDrawer slides in.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The menu panel of a {@link FlowingDrawer}: a frame for the menu's content. */
public class FlowingMenuLayout extends FrameLayout {

    public FlowingMenuLayout(Context context) {
        super(context);
    }

    public FlowingMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
