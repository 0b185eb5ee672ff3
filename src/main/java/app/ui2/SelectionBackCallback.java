package app.ui2;

/**
 * Each call creates a fresh instance that stores the boolean. The first argument is not used.
 */
public final class SelectionBackCallback extends bi.i implements ki.q_2 {
    public boolean flag;

    public SelectionBackCallback(int arity, zh.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        vh.a0_2 unit = (vh.a0_2) o;
        boolean boolValue = (Boolean) o1;
        zh.c_2 continuation = (zh.c_2) o2;
        SelectionBackCallback selectionBackCallback = new SelectionBackCallback(3, continuation);
        selectionBackCallback.flag = boolValue;
        return selectionBackCallback.invokeSuspend(vh.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vh.a_2.c(obj);
        // Returns the stored flag boxed as a Boolean.
        return flag;
    }
}
