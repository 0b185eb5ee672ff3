/*
 * Holds a start time, an ApiResult and a label for OutboxSender.refreshToken. t stores its
 * argument in result, sets label's top bit and calls refreshToken again with this object.
 */
package app.borrow;

import ceui.pixiv.shaftapi.ApiResult;

public final class RefreshTokenContinuation extends bi.c_2 {
    public long startTime;
    public ApiResult apiResult;
    public Object result;
    public int label;
    public final OutboxSender sender;

    public RefreshTokenContinuation(OutboxSender sender, bi.c_2 continuation) {
        super(continuation);
        this.sender = sender;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return sender.refreshToken(null, this);
    }
}
