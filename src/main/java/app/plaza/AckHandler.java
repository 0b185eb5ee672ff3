/*
 * A single shared collector that casts each emitted value to PlazaNotice and shows its content as
 * a toast.
 */
package app.plaza;

/**
 * Shows the text of each emitted {@link PlazaNotice}.
 */
public final class AckHandler implements yi.j {

    public static final AckHandler INSTANCE = new AckHandler();

    @Override public final Object n(Object p0, kotlin.coroutines.Continuation p1) {
        PlazaNotice notice = (PlazaNotice) p0;
        // A null emission throws NullPointerException instead of showing a toast.
        if (notice == null) {
            throw new NullPointerException();
        }
        common.AppContext.showToast(notice.content);
        return kotlin.Unit.INSTANCE;
    }
}
