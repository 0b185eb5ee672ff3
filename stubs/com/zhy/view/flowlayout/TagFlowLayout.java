// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (the flowlayout-lib library, not served here),
// written from the app's use of it: the app's layouts place it and its bindings hold it as a view;
// no caller sets an adapter or a listener on it, so it carries no more than the wrapping rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** A row-wrapping layout of tag views. */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
