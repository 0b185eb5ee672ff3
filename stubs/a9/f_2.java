// Stand-in for Lottie's DropShadowEffect (shipped as a9.f_2): the five animatable properties that
// TransformKeyframeAnimation reads (v the colour, w, x, y, z the float values).
package a9;

public class f_2 {
    public final a_2 v;
    public final b_2 w;
    public final b_2 x;
    public final b_2 y;
    public final b_2 z;

    public f_2(a_2 v, b_2 w, b_2 x, b_2 y, b_2 z) {
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
