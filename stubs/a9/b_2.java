// Stand-in for Lottie's AnimatableFloatValue (shipped as a9.b_2), over the app's copies of Lottie's
// keyframe animations: g (createAnimation) gives a FloatKeyframeAnimation.
package a9;

import app.animation.FloatKeyframeAnimation;

import java.util.List;

public class b_2 {
    public final List keyframes;

    public b_2(List keyframes) {
        this.keyframes = keyframes;
    }

    public FloatKeyframeAnimation g() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
