// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime is
// not served): inflates a layout and hands it to the app's mapper, ceui.lisa.DataBinderMapperImpl, and
// the mappers it depends on.
package c1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    /** The mapper of the app and of the modules it depends on. */
    public static final b_2 a = new Merged("ceui.lisa.DataBinderMapperImpl");

    private d_2() {
    }

    /** inflate: the layout's binding, its root added to parent where attach is true. */
    @SuppressWarnings("unchecked")
    public static <T extends i> T c(int layoutId, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        int before = attach && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach && parent != null) {
            view = parent.getChildAt(before);
        }
        return (T) a.b(view, layoutId);
    }

    /** setContentView: shows the layout in the activity and returns its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends i> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) a.b(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** A mapper over the named mappers, found by name, and those they depend on. */
    private static final class Merged extends b_2 {
        private final List<b_2> mappers = new ArrayList<>();

        Merged(String... names) {
            for (String name : names) {
                try {
                    add((b_2) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException missing) {
                    // a module that is not in the build has no layouts to bind
                }
            }
        }

        private void add(b_2 mapper) {
            for (b_2 known : mappers) {
                if (known.getClass() == mapper.getClass()) {
                    return;
                }
            }
            mappers.add(mapper);
            for (b_2 dependency : mapper.a()) {
                add(dependency);
            }
        }

        @Override
        public i b(View view, int layoutId) {
            for (b_2 mapper : mappers) {
                i binding = mapper.b(view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public i c(View[] views, int layoutId) {
            for (b_2 mapper : mappers) {
                i binding = mapper.c(views, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public int d(String tag) {
            for (b_2 mapper : mappers) {
                int id = mapper.d(tag);
                if (id != 0) {
                    return id;
                }
            }
            return 0;
        }
    }
}
