package ceui.lisa.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ceui.pixiv.pshaft.R;
import motion.SlideDirection;

/**
 * Full-screen pages of one work's images (activity_image_detail), with a bottom bar that can be
 * slid away and a slide-out exit.
 */
public class ImageDetailActivity extends AppCompatActivity {

    private static final long ANIMATION_MS = 250L;

    /** The binding of activity_image_detail (IllustPreviewBindingImpl). */
    public c1.i binding;

    /** This activity, as callers finish it. */
    public Activity mActivity;

    private PanelController panelController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = c1.d_2.setContentView(this, R.layout.activity_image_detail);
        panelController = new PanelController(findViewById(R.id.bottom_rela));
        ImageDetailPages.bind(this, findViewById(R.id.view_pager));
    }

    /** The controller of the bottom bar (bottom_rela). */
    public PanelController getPanelController() {
        return panelController;
    }

    /** Slides the whole page out towards direction, fading it, then finishes without a transition. */
    public void exitTowards(SlideDirection direction) {
        View root = binding.getRoot();
        root.animate()
                .translationX((float) direction.dx * root.getWidth())
                .translationY((float) direction.dy * root.getHeight())
                .alpha(0.0f)
                .setDuration(ANIMATION_MS)
                .withEndAction(() -> {
                    finish();
                    overridePendingTransition(0, 0);
                })
                .start();
    }

    /** Shows or hides a bottom panel by sliding it below its own bottom edge. */
    public static final class PanelController {

        private final View panel;

        PanelController(View panel) {
            this.panel = panel;
        }

        /** Slides the panel down out of sight and then hides it. */
        public void collapse() {
            if (panel == null || panel.getVisibility() != View.VISIBLE) {
                return;
            }
            panel.animate()
                    .translationY(panel.getHeight())
                    .setDuration(ANIMATION_MS)
                    .withEndAction(() -> panel.setVisibility(View.GONE))
                    .start();
        }
    }
}
