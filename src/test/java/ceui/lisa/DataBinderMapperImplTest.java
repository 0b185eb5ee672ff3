/*
 * Inflates every layout id listed in DataBinderMapperImpl.layoutIds through c1.d_2.c. By
 * reflection, it checks that each instance View field of the returned binding, and of its
 * superclasses below c1.i, is set. Failures are collected per layout instead of stopping at the
 * first, so one run names every broken layout. A second test gives a view another layout's tag and
 * expects c1.d_2.a.b to throw IllegalArgumentException.
 */
package ceui.lisa;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import ceui.pixiv.pshaft.R;

/** Every layout of the mapper inflates into its binding, with the binding's views found. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyLayoutInflatesIntoItsBindingWithItsViewsSet() throws Exception {
        // A themed wrapper around a started activity, so layouts whose views read theme attributes
        // can inflate.
        Context activity = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            // keyAt(i) gives the i-th key, a layout resource id. Its entry name is used only in
            // failure messages.
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            try {
                c1.i binding = c1.d_2.c(layoutId, inflater, new FrameLayout(activity), false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                // Walks up from the binding's own class and stops at c1.i, so fields declared in
                // intermediate classes are checked too. Static fields and fields of non-View types
                // are skipped.
                for (Class<?> type = binding.getClass(); type != c1.i.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                            continue;
                        }
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(name + ": " + type.getSimpleName() + "." + field.getName() + " not set");
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException while inflating or binding is recorded for that layout, and
                // the loop goes on to the next one.
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aViewWithAnotherLayoutsTagIsRefused() {
        Context activity = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(), R.style.AppTheme);
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_cover, null);
        // The tag names a different layout than activity_cover, which is the layout the call below
        // is told to expect.
        view.setTag("layout/fragment_left_0");
        assertThrows(IllegalArgumentException.class, () -> c1.d_2.a.b(view, R.layout.activity_cover));
    }
}
