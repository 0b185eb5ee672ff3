/*
 * A one-argument predicate that tells whether its input is a TaggedItem. The two shared instances
 * differ only in mode, and both modes give the same answer.
 */
package ceui.pixiv.actions;

import app.tags.TaggedItem;

/** 类型检查谓词：判断对象是否为 TaggedItem。 */
public final class TypeCheckPredicate implements ki.l_2 {
    public static final TypeCheckPredicate qInstanceCheck = new TypeCheckPredicate(0);
    public static final TypeCheckPredicate qInstanceCheckAlt = new TypeCheckPredicate(1);
    public final int mode;

    public TypeCheckPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object j(Object it) {
        switch (mode) {
            case 0:
                // Returns a boxed Boolean, so a null input yields false.
                return it instanceof TaggedItem;
            default:
                return it instanceof TaggedItem;
        }
    }
}
