/*
 * Binds an illustration card layout: the public constructor gets an array of views ordered by
 * viewIdIndex and hands eleven of them to SpoilerCardBinding, then tags the root with this binding
 * and marks it dirty. pendingFlags is the only state of its own: d0 sets it, Y clears it and b0
 * reports it, each while holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.lisa.view.DynamicHeightImageView;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.widget.SpoilerParticleView;

import com.airbnb.lottie.LottieAnimationView;

public final class IllustCellBinding extends SpoilerCardBinding {
    // Index of each child view id within the mapped views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, so b0 reports a pending rebind until the first run of Y; the constructor also
     * sets it to 1 through d0.
     */
    public long pendingFlags = -1;

    public IllustCellBinding(View view) {
        // The count of 12 covers slot 0, the CardView root cast below, plus the eleven indices 1
        // to 11 in viewIdIndex.
        this(view, c1.i.f0(view, 12, null, viewIdIndex));
    }

    private IllustCellBinding(View view, Object[] views) {
        // The arguments follow SpoilerCardBinding's parameter order, not array order, so views[3],
        // the badge_row slot, comes first and slot 0 is not passed.
        super(null, view, (LinearLayout) views[3], (TextView) views[8], (DynamicHeightImageView) views[1], (LottieAnimationView) views[11], (ImageButton) views[10], (TextView) views[7], (TextView) views[9], (TextView) views[6], (TextView) views[5], (SpoilerParticleView) views[2], (TextView) views[4]);
        ((CardView) views[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        d0();
    }

    // Nothing is bound here; running the bindings only clears the flags
    @Override
    public final void Y() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    // Whether a rebind is still pending
    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public final void d0() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        i0();
    }

    static {
        viewIdIndex.put(R.id.illust_image, 1);
        viewIdIndex.put(R.id.spoiler_particles, 2);
        viewIdIndex.put(R.id.badge_row, 3);
        viewIdIndex.put(R.id.trending_score, 4);
        viewIdIndex.put(R.id.r18_badge, 5);
        viewIdIndex.put(R.id.p_size, 6);
        viewIdIndex.put(R.id.p_gif, 7);
        viewIdIndex.put(R.id.created_by_ai, 8);
        viewIdIndex.put(R.id.p_related, 9);
        viewIdIndex.put(R.id.like_button, 10);
        viewIdIndex.put(R.id.like_anim, 11);
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
