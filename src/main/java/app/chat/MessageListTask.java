package app.chat;

/**
 * Posted to the chat list after a batch of messages was applied; [kind] 0: shows the newest
 * message again once the new rows are laid out, 1: the batch is done, so a history page may load.
 */
public final class MessageListTask implements Runnable {

    public final ChatFragment owner;
    public final int kind;

    public MessageListTask(ChatFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                owner.getBinding().recyclerView.scrollToPosition(0);
                return;
            default:
                owner.isLoadingHistory = false;
        }
    }
}
