// Stands in for a class of the shipped build that holds library helpers merged under one name:
// androidx.viewbinding's ViewBindings.findChildViewById (n), Kotlin's listOf of one element (C) and
// CoroutineContext.plus (K).
package lf;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class t1_2 {
    private t1_2() {
    }

    /** findChildViewById: the descendant of rootView (not rootView itself) with that id, or null. */
    public static View n(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** listOf(element): an immutable list of the one element. */
    public static <T> List<T> C(T element) {
        return Collections.singletonList(element);
    }

    /** CoroutineContext.plus: the context with the elements of other added (other's win). */
    public static CoroutineContext K(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
