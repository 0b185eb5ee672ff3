// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime is
// not served). It maps a layout's views to the binding's slots by id and by tag, binds included
// layouts, and runs the generated bindings on the main thread when they are dirty.
package c1;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ceui.pixiv.pshaft.R;

public abstract class i implements androidx.viewbinding.ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final c_2 bindingComponent;
    /** The binding whose layout includes this one; it runs this binding's updates. */
    public i i_2;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        Z();
    };

    protected i(int localFieldCount, View root, c_2 bindingComponent) {
        this.root = root;
        this.bindingComponent = bindingComponent;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** executeBindings: writes the bound values into the views. */
    public abstract void Y();

    /** hasPendingBindings. */
    public abstract boolean b0();

    /** invalidateAll: marks every binding dirty and asks for a rebind. */
    public abstract void d0();

    /** A field or variable of this binding changed; true where that makes it dirty. */
    public abstract boolean g0(int fieldId, Object value);

    /**
     * executePendingBindings: runs the dirty bindings now, or lets the including binding do it;
     * called by the including binding while it runs its own, it runs this one's.
     */
    public void Z() {
        if (i_2 != null && !i_2.executing) {
            i_2.Z();
            return;
        }
        if (executing) {
            i0();
            return;
        }
        if (!b0()) {
            return;
        }
        executing = true;
        try {
            Y();
        } finally {
            executing = false;
        }
    }

    /** requestRebind: runs the pending bindings on the main thread's next turn. */
    public void i0() {
        if (i_2 != null) {
            i_2.i0();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebind);
    }

    /** setLifecycleOwner: bindings wait while the owner is not started. */
    public void j0(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /**
     * mapBindings: the views of the layout under root, in slots of count. A view takes the slot its tag
     * names ("layout/name_N" for the root, "binding_N" below it) or, untagged, the slot that
     * viewsWithIds gives its id; an included layout (root tag "layout/name_0" listed in includes) is
     * bound and its binding takes the slot.
     */
    public static Object[] f0(View root, int count, q3.r_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, q3.r_2 includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (view.getTag(R.id.dataBinding) instanceof i) {
            return;
        }
        Object tag = view.getTag();
        int indexInIncludes = -1;
        boolean bound = false;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String text = (String) tag;
            int index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            bound = true;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            bound = true;
        }
        if (!bound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int nextInclude = 0;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            boolean included = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
                    String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    String[] names = includes.layouts[indexInIncludes];
                    for (int n = nextInclude; n < names.length; n++) {
                        if (names[n].equals(name)) {
                            bindings[includes.indexes[indexInIncludes][n]] =
                                    d_2.a.b(child, includes.layoutIds[indexInIncludes][n]);
                            nextInclude = n + 1;
                            included = true;
                            break;
                        }
                    }
                }
            }
            if (!included) {
                map(child, bindings, includes, viewsWithIds, false);
            }
        }
    }
}
