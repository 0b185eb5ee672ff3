/*
 * Singleton with no state or behaviour beyond its INSTANCE field.
 */
package ceui.pixiv.chat.api;

public final class EmptyChatHolder {
    public static final EmptyChatHolder INSTANCE = new EmptyChatHolder();

    private EmptyChatHolder() {
    }
}
