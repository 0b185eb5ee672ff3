/*
 * Suspension state that keeps an illust, a page id, a Shaft, a count, a file and the resumed
 * result across suspensions. On resumption it re-enters the static h method with its owner and
 * itself.
 */
package app.load;

import ceui.lisa.activities.Shaft;

import novel.Novel;

public final class LoadShaftContinuation extends bi.c_2 {
    public int label;
    public Novel illust;
    public Integer pageId;
    public Shaft shaft;
    public Integer count;
    public java.io.File file;
    public Object data;
    public final androidx.lifecycle.c_2 owner;

    public LoadShaftContinuation(androidx.lifecycle.c_2 owner, bi.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object object) {
        this.data = object;
        // The high bit of label flags a resumption; the result is stored in data rather than a
        // field named value.
        this.label |= Integer.MIN_VALUE;
        return androidx.lifecycle.c_2.h(this.owner, null, null, this);
    }
}
