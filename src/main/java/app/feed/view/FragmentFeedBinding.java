/*
 * Holds the views of a feed screen and builds them from an inflated layout. bind fetches each
 * required child by id, null-checks it, and hands the set to the FrameLayout-rooted constructor,
 * which sets rootIndex to 0. A second constructor sets rootIndex to 1 and fills the same fields
 * with a different, LinearLayout-based set of views. getRoot reads rootIndex to decide which field
 * is the root.
 */
package app.feed.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFeedBinding implements y2.a_2 {
    /**
     * Selects what getRoot returns: 0 comes from the constructor that bind uses, and 1 from the
     * LinearLayout constructor.
     */
    public final int rootIndex;
    public final ViewGroup rootLayout;
    public final ImageView emptyImage;
    /**
     * feedList, loadingBar, refreshLayout and skeletonLayout use broad types because the two
     * constructors store different classes in them. For example, feedList holds a RecyclerView in
     * one form and a LinearLayout in the other.
     */
    public final ViewGroup feedList;
    public final View loadingBar;
    public final View refreshLayout;
    public final ViewGroup skeletonLayout;
    public final TextView stateAction;
    public final LinearLayout stateContainer;
    public final TextView stateText;

    /**
     * Used outside bind. With rootIndex 1, getRoot returns the first LinearLayout argument, stored
     * in stateContainer.
     */
    public FragmentFeedBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView, TextView textView, CircleImageView circleImageView, TextView textView2, TextView textView3) {
        this.rootIndex = 1;
        this.stateContainer = linearLayout;
        this.rootLayout = linearLayout2;
        this.skeletonLayout = linearLayout3;
        this.feedList = linearLayout4;
        this.emptyImage = imageView;
        this.stateAction = textView;
        this.loadingBar = circleImageView;
        this.stateText = textView2;
        this.refreshLayout = textView3;
    }

    public final View getRoot() {
        // Case 0 casts rootLayout to FrameLayout, which holds because the rootIndex-0 constructor
        // only accepts a FrameLayout there. Every other value, including the 1 set by the other
        // constructor, returns stateContainer.
        switch (this.rootIndex) {
            case 0:
                return (FrameLayout) this.rootLayout;
            default:
                return this.stateContainer;
        }
    }

    public static FragmentFeedBinding bind(View view) {
        // i always holds the id currently being fetched through lf.t1_2.n. When a result is null,
        // the exception at the end therefore names that id; for example, a missing feed_list_view
        // leaves i at R.id.feed_list_view.
        int i = R.id.feed_empty_image;
        ImageView imageView = (ImageView) lf.t1_2.n(view, R.id.feed_empty_image);
        if (imageView != null) {
            i = R.id.feed_list_view;
            RecyclerView recyclerView = (RecyclerView) lf.t1_2.n(view, R.id.feed_list_view);
            if (recyclerView != null) {
                i = R.id.feed_loading;
                ProgressBar progressBar = (ProgressBar) lf.t1_2.n(view, R.id.feed_loading);
                if (progressBar != null) {
                    i = R.id.feed_refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) lf.t1_2.n(view, R.id.feed_refresh_layout);
                    if (swipeRefreshLayout != null) {
                        // The root view itself must be a FrameLayout. Any other class throws
                        // ClassCastException here rather than the missing-view exception.
                        FrameLayout frameLayout = (FrameLayout) view;
                        i = R.id.feed_skeleton;
                        FrameLayout frameLayout2 = (FrameLayout) lf.t1_2.n(view, R.id.feed_skeleton);
                        if (frameLayout2 != null) {
                            i = R.id.feed_state_action;
                            TextView textView = (TextView) lf.t1_2.n(view, R.id.feed_state_action);
                            if (textView != null) {
                                i = R.id.feed_state_container;
                                LinearLayout linearLayout = (LinearLayout) lf.t1_2.n(view, R.id.feed_state_container);
                                if (linearLayout != null) {
                                    i = R.id.feed_state_text;
                                    TextView textView2 = (TextView) lf.t1_2.n(view, R.id.feed_state_text);
                                    if (textView2 != null) {
                                        // All eight children were found, so they go to the
                                        // rootIndex-0 constructor with view as the root.
                                        return new FragmentFeedBinding(frameLayout, imageView, recyclerView, progressBar, swipeRefreshLayout, frameLayout2, textView, linearLayout, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message appends the resource name of i, so
        // a missing feed_skeleton reports the full name of R.id.feed_skeleton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Constructor that bind uses. It sets rootIndex to 0 so getRoot returns the FrameLayout stored
     * in rootLayout.
     */
    public FragmentFeedBinding(FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, FrameLayout frameLayout2, TextView textView, LinearLayout linearLayout, TextView textView2) {
        this.rootIndex = 0;
        this.rootLayout = frameLayout;
        this.emptyImage = imageView;
        this.feedList = recyclerView;
        this.loadingBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
        this.skeletonLayout = frameLayout2;
        this.stateAction = textView;
        this.stateContainer = linearLayout;
        this.stateText = textView2;
    }
}
