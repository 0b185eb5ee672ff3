/*
 * Receives path changes, with an index, a list and a second key path, and value bindings with
 * their Lottie callbacks.
 */
package app.graphics.curve;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface PathListener {
    void onPathChanged(KeyPath path, int index, ArrayList list, KeyPath otherPath);

    void onValueBound(Object obj, LottieValueCallback callback);
}
