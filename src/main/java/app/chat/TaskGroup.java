package app.chat;

/**
 * A chat message as a conversation row previews it: its text, its sender (id and name) and whether
 * it was said in the global room or in a one-on-one conversation.
 */
public final class TaskGroup {

    public final String text;
    public final String senderName;
    public final Long senderId;
    public final ChatScope scope;

    public TaskGroup(String text, String senderName, Long senderId, ChatScope scope) {
        this.text = text;
        this.senderName = senderName;
        this.senderId = senderId;
        this.scope = scope;
    }
}
