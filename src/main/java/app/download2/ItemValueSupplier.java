/*
 * Hands out the Novel given at construction through the no-argument callback c, whatever the mode.
 */
package app.download2;

import novel.Novel;

public final class ItemValueSupplier implements ki.a_2 {

    public final int mode;
    public final Novel value;

    public ItemValueSupplier(Novel novel, int mode) {
        this.mode = mode;
        this.value = novel;
    }

    @Override
    public final Object c() {
        return value;
    }
}
