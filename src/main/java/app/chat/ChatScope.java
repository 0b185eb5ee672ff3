package app.chat;

/** Whether a chat message belongs to the global room or a one-on-one conversation. */
public enum ChatScope {
    /**
     * GLOBAL messages get the sender's name prefixed in previews; other scopes do not.
     */
    GLOBAL,
    ONE_ON_ONE
}
