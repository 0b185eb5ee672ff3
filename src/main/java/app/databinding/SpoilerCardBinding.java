/*
 * Abstract binding that keeps eleven final view references for a spoiler card: a container, an
 * image, a Lottie animation, a particle view, a close button and six TextViews for title,
 * subtitle, count, time, like and hint. The constructor copies each argument into its field and
 * passes 0, the root and the component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.lisa.view.DynamicHeightImageView;
import ceui.pixiv.widget.SpoilerParticleView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SpoilerCardBinding extends c1.i {
    /**
     * Assigned 0 once in the static initializer; as a static final it is shared by all instances.
     */
    public static final int DEFAULT_FLAGS;
    public final LottieAnimationView animationView;
    public final ImageButton closeButton;
    public final LinearLayout container;
    public final TextView countText;
    public final TextView hintText;
    public final DynamicHeightImageView imageView;
    public final TextView likeText;
    public final SpoilerParticleView particleView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Six arguments are TextViews, with countText, timeText and likeText side by side, so their
     * order is not checked by the compiler.
     */
    public SpoilerCardBinding(c1.c_2 _bindingComponent, View _root, LinearLayout container, TextView titleText, DynamicHeightImageView imageView, LottieAnimationView animationView, ImageButton closeButton, TextView subtitleText, TextView countText, TextView timeText, TextView likeText, SpoilerParticleView particleView, TextView hintText) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.titleText = titleText;
        this.imageView = imageView;
        this.animationView = animationView;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.likeText = likeText;
        this.particleView = particleView;
        this.hintText = hintText;
    }
}
