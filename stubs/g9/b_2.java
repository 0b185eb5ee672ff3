// Stand-in for Lottie's DropShadow (shipped as g9.b_2): a the blur radius, b and c the offset,
// d the colour, e a scratch vector; c(Matrix) maps the offset and the radius through a matrix.
package g9;

import android.graphics.Matrix;

public class b_2 {
    public float a;
    public float b;
    public float c;
    public int d;
    public float[] e;

    public void c(Matrix matrix) {
        if (e == null) {
            e = new float[2];
        }
        e[0] = b;
        e[1] = c;
        matrix.mapVectors(e);
        b = e[0];
        c = e[1];
        a = matrix.mapRadius(a);
    }
}
