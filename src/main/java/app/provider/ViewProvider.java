package app.provider;

import android.content.Context;
import android.view.View;

/**
 * Makes a view to show over a screen, and says where it goes: offsets, size and padding in
 * pixels, and a Gravity.
 */
public interface ViewProvider {

    View createView(Context context);

    float offsetX();

    float offsetY();

    int size();

    int padding();

    int gravity();
}
