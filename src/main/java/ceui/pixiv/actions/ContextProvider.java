/*
 * Supplies the Shaft's application context each time it is invoked. The mode field is stored, but
 * both switch branches return the same context.
 */
package ceui.pixiv.actions;

import ceui.lisa.activities.Shaft;

/**
 * 返回 shaft.getApplicationContext() 的无参函数。
 */
public final class ContextProvider implements ki.a_2 {
    public final int mode;
    public final Shaft shaft;

    public ContextProvider(Shaft shaft, int mode) {
        this.shaft = shaft;
        this.mode = mode;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                return shaft.getApplicationContext();
            default:
                return shaft.getApplicationContext();
        }
    }
}
