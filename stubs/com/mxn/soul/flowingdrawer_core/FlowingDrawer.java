// Stand-in for com.mxn.soul.flowingdrawer_core.FlowingDrawer (the flowingdrawer-core library, not
// served here), written from the app's use of it: its binding holds it as the main screen's drawer
// around the content and a FlowingMenuLayout; no caller drives it in code, so it builds on
// androidx's DrawerLayout, which slides the menu in from the side by an edge swipe.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/** A drawer whose FlowingMenuLayout child slides in from the start edge over the content. */
public class FlowingDrawer extends DrawerLayout {

    public FlowingDrawer(Context context) {
        super(context);
    }

    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The menu is told apart by its type; one placed without a gravity opens from the start.
        if (child instanceof FlowingMenuLayout) {
            DrawerLayout.LayoutParams lp = params instanceof DrawerLayout.LayoutParams
                    ? (DrawerLayout.LayoutParams) params
                    : (DrawerLayout.LayoutParams) generateLayoutParams(params);
            if (lp.gravity == Gravity.NO_GRAVITY) {
                lp.gravity = Gravity.START;
            }
            params = lp;
        }
        super.addView(child, index, params);
    }
}
