// Stand-in for Lottie's AnimatableColorValue (shipped as a9.a_2), over the app's copies of Lottie's
// keyframe animations: g (createAnimation) gives the colour animation, MixedKeyframeAnimation type 0.
package a9;

import app.animation.BaseKeyframeAnimation;
import app.animation.MixedKeyframeAnimation;

import java.util.List;

public class a_2 {
    public final List keyframes;

    public a_2(List keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation g() {
        return new MixedKeyframeAnimation(0, keyframes);
    }
}
