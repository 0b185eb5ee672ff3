package app.graphics.curve;

import java.util.ArrayList;

import value.ValueCallback;

public interface PathListener {
    /**
     * Gets the changed path, an index, a list and a second path.
     */
    void onPathChanged(ElementPath path, int index, ArrayList list, ElementPath otherPath);

    void onValueBound(Object obj, ValueCallback callback);
}
