package transform;

import android.view.View;

public final class CubePageTransformer extends t8.a_2 {
    // Rotates the page around its outer edge like the face of a cube
    @Override
    public final void c(View view, float position) {
        view.setCameraDistance(view.getWidth() * 20);
        // Positive positions hinge on the left edge; zero and negative positions hinge on the
        // right.
        view.setPivotX(position > 0.0f ? 0.0f : (float) view.getWidth());
        view.setPivotY((float) (view.getHeight() * 0.5));
        view.setRotationY(position * -90.0f);
    }
}
