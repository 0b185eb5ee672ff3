/*
 * Holds a saved string and a label for OutboxSender.fetchUserInfo. t stores its argument in
 * result, sets label's top bit and calls fetchUserInfo with this object as its only argument.
 */
package app.borrow;

public final class UserInfoContinuation extends bi.c_2 {
    public String savedText;
    public Object result;
    public int label;
    public final OutboxSender sender;

    public UserInfoContinuation(OutboxSender sender, bi.c_2 continuation) {
        super(continuation);
        this.sender = sender;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return sender.fetchUserInfo(this);
    }
}
