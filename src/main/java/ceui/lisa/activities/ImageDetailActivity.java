package ceui.lisa.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import app.callbacks.ModelType;
import app.callbacks.SuspendTaskRunner;
import app.callbacks.TransactionHelper;
import app.callbacks.UpscaleStatus;
import app.callbacks.UpscaleTask;
import app.support2.MultiValueProvider;
import app.tasks.ClickHandler;
import ceui.lisa.utils.SettingsSaver;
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
        findViewById(R.id.btn_ai_menu).setOnClickListener(this::showAiMenu);
    }

    /** The AI button's menu: Upscale asks the model (MultiValueProvider.showModelPicker) and upscales the page shown. */
    private void showAiMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(R.string.upscale);
        menu.setOnMenuItemClickListener(item -> {
            MultiValueProvider.showModelPicker(getSupportFragmentManager(), this::upscale);
            return true;
        });
        menu.show();
    }

    /**
     * Upscales the page shown with model: the page's file goes into an UpscaleTask, kept in
     * TransactionHelper under its key and run by SuspendTaskRunner kind 0; once it is done, the
     * btn_view_upscale button opens the comparison (ClickHandler kind 6).
     */
    private void upscale(ModelType model) {
        ViewPager pager = findViewById(R.id.view_pager);
        ImageDetailPages pages = (ImageDetailPages) pager.getAdapter();
        if (pages == null || pages.getCount() == 0) {
            return;
        }
        Glide.with(this).asFile().load(pages.url(pager.getCurrentItem())).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                String key = file.getPath() + "_" + model.name();
                UpscaleTask task = new UpscaleTask(key, ImageDetailActivity.this, file, file.getPath(), model);
                TransactionHelper.tasks.put(key, task);
                View view = findViewById(R.id.btn_view_upscale);
                view.setOnClickListener(new ClickHandler(task, ImageDetailActivity.this, view, 6));
                task.getState().observe(ImageDetailActivity.this, status -> {
                    if (status == UpscaleStatus.Done) {
                        view.setVisibility(View.VISIBLE);
                    } else if (status == UpscaleStatus.Failed) {
                        SettingsSaver.showToast(R.string.upscale_failed);
                    }
                });
                vi.a0_2.y(LifecycleOwnerKt.getLifecycleScope(ImageDetailActivity.this), null,
                        new SuspendTaskRunner(0, task, null), 3);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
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
