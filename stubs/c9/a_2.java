// Stand-in for Lottie's BaseLayer (shipped as c9.a_2), over the app's copies of Lottie's keyframe
// animations (app.animation), which the served Lottie's own layer does not take. It holds only what
// TransformKeyframeAnimation calls: d (addAnimation), b (the listener's onValueChanged) and the
// layer's transform w_3 with e (getMatrix).
package c9;

import android.graphics.Matrix;

import app.animation.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<BaseKeyframeAnimation> animations = new ArrayList<>();
    public final Transform w_3 = new Transform();

    /** addAnimation: the layer keeps the animation. */
    public void d(BaseKeyframeAnimation animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /** onValueChanged: nothing is drawn by this stand-in, so there is nothing to invalidate. */
    public void b() {
    }

    /** The layer's transform (Lottie's TransformKeyframeAnimation): e is getMatrix. */
    public static class Transform {
        public final Matrix matrix = new Matrix();

        public Matrix e() {
            return matrix;
        }
    }
}
