/*
 * Suspension state for ProfileLoader.load. It holds the novel, the context and the result across a
 * suspension, and on resumption it re-enters load with itself as the continuation.
 */
package app.load;

import android.content.Context;

import novel.Novel;

import xi.j;

public final class LoadContextContinuation extends bi.c_2 {
    public Novel novel;
    public Context context;
    public Object value;
    public int label;

    @Override
    public final Object t(Object object) {
        this.value = object;
        // The high bit marks this object as a resumption in progress, the convention suspend
        // functions use to reuse an existing state object.
        this.label |= Integer.MIN_VALUE;
        j defaultValue = ProfileLoader.DEFAULT;
        return ProfileLoader.load(null, this);
    }

    public LoadContextContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
