/*
 * Holds a string, a Long, a serializable payload, an Account, a Nana7miPayload and a label for
 * OutboxSender.refreshSession. t stores its argument in result, sets label's top bit and calls
 * refreshSession again with this object.
 */
package app.borrow;

import app.network.response.Account;
import ceui.pixiv.shaftapi.Nana7miPayload;
import java.io.Serializable;

public final class SessionContinuation extends bi.c_2 {
    public int label;
    public String text;
    public Long number;
    public Serializable payload;
    public Account account;
    public Nana7miPayload accountPayload;
    public Object result;
    public final OutboxSender sender;

    public SessionContinuation(OutboxSender sender, bi.c_2 continuation) {
        super(continuation);
        this.sender = sender;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return sender.refreshSession(null, null, this);
    }
}
