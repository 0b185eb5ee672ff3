/*
 * Holds a label and values saved for OutboxSender.fetchAccount. t records the value it receives in
 * result, sets label's top bit and calls fetchAccount again with this object.
 */
package app.borrow;

import ceui.pixiv.shaftapi.ApiResult;

public final class AccountContinuation extends bi.c_2 {
    public ApiResult apiResult;
    public String text;
    public Object result;
    public int label;
    public final OutboxSender sender;

    public AccountContinuation(OutboxSender sender, bi.c_2 continuation) {
        super(continuation);
        this.sender = sender;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits and sets only the sign bit, so label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return sender.fetchAccount(null, null, this);
    }
}
