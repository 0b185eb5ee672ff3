package api;

/** The body of AuthApi.createSession. */
public final class ChatFrame {
}
