/*
 * Resumes BannerHeaderLoader.load after a suspension: invokeSuspend stores the resumed value in
 * result, sets the top bit of state and calls load again with a null first argument and this
 * object.
 */
package banner;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerHeaderContinuation extends ContinuationImpl {
    public final BannerHeaderLoader owner;
    public Object result;
    public int state;

    public BannerHeaderContinuation(BannerHeaderLoader loader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
