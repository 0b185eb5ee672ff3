/*
 * An IOException subclass that carries only a message string.
 */
package ceui.pixiv.actions;

import java.io.IOException;

public final class ActionException extends IOException {
    public ActionException(String s) {
        super(s);
    }
}
