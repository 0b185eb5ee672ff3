/*
 * Inflates the artist section layout and looks up its avatar, bio, handle, name, follow button and
 * badge, returning them as one holder whose getRoot is the FrameLayout root. Views are fetched one
 * at a time with lf.t1_2.n, and the first one that comes back null ends the chain. That view's id
 * is then turned into a resource name for a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.ProgressTextButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ArtistSectionBinding implements y2.a_2 {
    /**
     * The layout root itself, which getRoot also returns.
     */
    public final FrameLayout rootView;

    public final CircleImageView avatar;

    public final TextView artistBio;

    public final FrameLayout badge;

    public final TextView artistHandle;

    public final TextView artistName;

    public final ProgressTextButton followButton;

    public ArtistSectionBinding(FrameLayout rootView, CircleImageView avatar2, TextView artistBio2, FrameLayout badge2, TextView artistHandle2, TextView artistName2, ProgressTextButton followButton2) {
        this.rootView = rootView;
        this.avatar = avatar2;
        this.artistBio = artistBio2;
        this.badge = badge2;
        this.artistHandle = artistHandle2;
        this.artistName = artistName2;
        this.followButton = followButton2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ArtistSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while a non-null parent still
        // supplies the root's layout params. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.section_v3_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the id of the view being looked up, for the error message when it is missing.
        int i = R.id.artist_avatar;
        CircleImageView avatar = (CircleImageView) lf.t1_2.n(root, R.id.artist_avatar);
        if (avatar != null) {
            i = R.id.artist_bio;
            TextView artistBio = (TextView) lf.t1_2.n(root, R.id.artist_bio);
            if (artistBio != null) {
                // The root is cast directly rather than looked up, since the binding stores the
                // root itself as its FrameLayout.
                FrameLayout frameLayout = (FrameLayout) root;
                i = R.id.artist_handle;
                TextView artistHandle = (TextView) lf.t1_2.n(root, R.id.artist_handle);
                if (artistHandle != null) {
                    i = R.id.artist_name;
                    TextView artistName = (TextView) lf.t1_2.n(root, R.id.artist_name);
                    if (artistName != null) {
                        i = R.id.follow_btn;
                        ProgressTextButton followButton = (ProgressTextButton) lf.t1_2.n(root, R.id.follow_btn);
                        if (followButton != null) {
                            i = R.id.premium_badge;
                            FrameLayout badge = (FrameLayout) lf.t1_2.n(root, R.id.premium_badge);
                            if (badge != null) {
                                ArtistSectionBinding artistSectionBinding = new ArtistSectionBinding(frameLayout, avatar, artistBio, badge, artistHandle, artistName, followButton);
                                return artistSectionBinding;
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a failed lookup, and i then holds the missing id. For
        // example, if the first four views are found, i is R.id.follow_btn.
        String resourceName = root.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
}
