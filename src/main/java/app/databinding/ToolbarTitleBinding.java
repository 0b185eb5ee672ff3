/*
 * View-binding holder for a toolbar and its title, shared by layouts whose roots differ in type.
 * The static bind method resolves the title inside a Toolbar root and builds variant 6, or throws
 * with the missing id's resource name. Three constructors let other code supply views directly,
 * and getRoot casts the stored root by variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ceui.pixiv.pshaft.R;

import net.csdn.roundview.RoundImageView;

public final class ToolbarTitleBinding implements ViewBinding {
    // Tells which of the layouts sharing this class is bound; getRoot() casts the root by it.
    public final int variant;
    public final ViewGroup mRootView;
    public final View mToolbar;
    public final View toolbarTitle;

    public ToolbarTitleBinding(ViewGroup rootView, View toolbar, TextView toolbarTitle, int variant) {
        this.variant = variant;
        this.mRootView = rootView;
        this.mToolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static ToolbarTitleBinding bind(View rootView) {
        int id;
missingId: {
            // Throws ClassCastException if the root is not a Toolbar, before any lookup runs.
            Toolbar toolbar = (Toolbar) rootView;


            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) lf.t1_2.n(rootView, id);
            if (toolbarTitle == null) {
                // Leaves the labeled block so the code after it can report which id was not found.
                break missingId;
            }

            // Variant 6 falls to the default case of getRoot, which returns the root as a Toolbar.
            return new ToolbarTitleBinding(toolbar, toolbar, toolbarTitle, 6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Variants 0 to 2 and 4 expect a FrameLayout root, 3 and 5 a LinearLayout, and any other a
        // Toolbar; a mismatched root throws ClassCastException here.
        switch (variant) {
            case 0:
                return (FrameLayout) mRootView;
            case 1:
                return (FrameLayout) mRootView;
            case 2:
                return (FrameLayout) mRootView;
            case 3:
                return (LinearLayout) mRootView;
            case 4:
                return (FrameLayout) mRootView;
            case 5:
                return (LinearLayout) mRootView;
            default:
                return (Toolbar) mRootView;
        }
    }

    /**
     * Same fields as the first constructor, but the title comes before the toolbar in the
     * parameter list.
     */
    public ToolbarTitleBinding(ViewGroup rootView, TextView toolbarTitle, ViewGroup toolbar, int variant) {
        this.variant = variant;
        this.mRootView = rootView;
        this.toolbarTitle = toolbarTitle;
        this.mToolbar = toolbar;
    }

    /**
     * Fixes the variant at 1, so getRoot returns the root as a FrameLayout.
     */
    public ToolbarTitleBinding(FrameLayout rootView, TextView textView, FrameLayout toolbar, RoundImageView toolbarTitle) {
        this.variant = 1;
        this.mRootView = rootView;
        this.mToolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
