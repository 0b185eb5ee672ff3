/*
 * Builds a drawing record from five animated properties and redraws its content whenever any of
 * them changes. The constructor creates each animation from the properties object, subscribes
 * itself as a listener, and passes each animation to the second owner's d method; onUpdate
 * forwards every change to the first owner. buildDrawingCache reads the current values into a new
 * record, applies the caller's matrix, and then applies the inverse of a matrix taken from the
 * second owner.
 */
package app.animation;

import android.graphics.Color;
import android.graphics.Matrix;

public final class TransformKeyframeAnimation
implements AnimationListener {
    public Matrix matrix;
    public final c9.a_2 content;
    public final c9.a_2 layer;
    public final MixedKeyframeAnimation color;
    public final FloatKeyframeAnimation scale;
    public final FloatKeyframeAnimation rotation;
    public final FloatKeyframeAnimation skew;
    public final FloatKeyframeAnimation opacity;

    public TransformKeyframeAnimation(c9.a_2 animationOwner, c9.a_2 animationOwner2, a9.f_2 properties) {
        this.content = animationOwner;
        this.layer = animationOwner2;
        BaseKeyframeAnimation colorAnimation = ((a9.a_2) properties.v).g();
        this.color = (MixedKeyframeAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        animationOwner2.d(colorAnimation);
        this.scale = ((a9.b_2) properties.x).g();
        this.scale.addUpdateListener(this);
        animationOwner2.d(this.scale);
        this.rotation = ((a9.b_2) properties.y).g();
        this.rotation.addUpdateListener(this);
        animationOwner2.d(this.rotation);
        this.skew = ((a9.b_2) properties.w).g();
        this.skew.addUpdateListener(this);
        animationOwner2.d(this.skew);
        this.opacity = ((a9.b_2) properties.z).g();
        this.opacity.addUpdateListener(this);
        animationOwner2.d(this.opacity);
    }

    /**
     * The rotation, in degrees, sets the direction and the skew value sets the distance. For 90
     * degrees and a skew of 10, offsetX is sin(pi/2) * 10 = 10 and offsetY is cos(pi/2 + pi) * 10,
     * about 0.
     */
    public final g9.b_2 buildDrawingCache(Matrix matrix, int n10) {
        // Degrees to radians
        float f10 = this.rotation.getCurrentValue() * 0.017453292f;
        float f12 = (Float) this.skew.getValue();
        double d10 = f10;
        float offsetX = (float) Math.sin(d10) * f12;
        float offsetY = (float) Math.cos(d10 + 3.141592653589793) * f12;
        float f13 = (Float) this.opacity.getValue();
        int n11 = (Integer) this.color.getValue();
        // The alpha comes from the scale animation, times n10 over 255, rounded: a value of 255
        // with n10 of 128 gives 128. The color animation supplies only red, green and blue.
        int argb = Color.argb(Math.round(((Float) this.scale.getValue()).floatValue() * n10 / 255.0f), Color.red(n11),
                Color.green(n11), Color.blue(n11));
        g9.b_2 shadow = new g9.b_2();
        // The opacity value is scaled by 0.33, so 6 becomes 1.98.
        shadow.a = f13 * 0.33f;
        shadow.b = offsetX;
        shadow.c = offsetY;
        shadow.d = argb;
        shadow.e = null;
        shadow.c(matrix);
        // The Matrix is allocated once and reused on later calls.
        if (this.matrix == null) {
            this.matrix = new Matrix();
        }
        // The inverse overwrites this.matrix and is applied after the caller's matrix, so the
        // order of the two c calls matters.
        this.layer.w_3.e().invert(this.matrix);
        shadow.c(this.matrix);
        return shadow;
    }

    @Override
    public final void onUpdate() {
        this.content.b();
    }

    /**
     * Answers from the given callback are multiplied by 2.55 and installed on the scale animation,
     * which supplies the alpha in buildDrawingCache.
     */
    public final void setOpacityValueCallback(com.airbnb.lottie.value.LottieValueCallback valueCallback) {
        OpacityPercentCallback callback = new OpacityPercentCallback(valueCallback);
        this.scale.setValueCallback(callback);
    }
}
