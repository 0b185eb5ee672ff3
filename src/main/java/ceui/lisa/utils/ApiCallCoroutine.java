/*
 * Runs as a resumable state machine: the first pass starts the profile request and may suspend,
 * and a later resume with the response body parses it and passes the result on. Errors are caught
 * here, not passed up to the caller's scope.
 */
package ceui.lisa.utils;

import app.cell.DelayParams;
import app.media.ObjectConsumer;
import ceui.pixiv.api.PixivApiHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;

/**
 * Runs one API call in a screen's scope and hands the parsed answer to consumer. Kind 7 of params
 * loads the profile of params.userId for editing (ceui.lisa.models.ProfileData). A failure goes to
 * onError when it is an ObjectConsumer; onSuccess, when one, gets the answer too.
 */
public final class ApiCallCoroutine extends bi.i implements ki.p_2 {
    public final ObjectConsumer consumer;
    public final Object onSuccess;
    public final Object onError;
    public final DelayParams params;
    /**
     * 0 before the request is sent, 1 after; a resume reads it to skip the request.
     */
    public int label;

    public ApiCallCoroutine(ObjectConsumer consumer, Object onSuccess, Object onError, DelayParams params, Continuation completion) {
        super(2, completion);
        this.consumer = consumer;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.params = params;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((ApiCallCoroutine) p((CoroutineScope) scope, (Continuation) completion)).t(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation p(Object value, Continuation completion) {
        // Each start gets a fresh instance with label 0, sharing the same consumer, callbacks and
        // params.
        return new ApiCallCoroutine(consumer, onSuccess, onError, params, completion);
    }

    @Override
    public final Object t(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            if (label == 0) {
                vh.a_2.c(result);
                // Set before the call so that a suspended run, when resumed, goes to the else
                // branch instead of requesting again.
                label = 1;
                result = PixivApiHolder.getApi().getRaw("v1/user/profile?user_id=" + params.userId, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                vh.a_2.c(result);
            }
            // A failed read or bad JSON throws here and reaches the catch before consumer is
            // called.
            Object answer = new com.google.gson.Gson().fromJson(((ResponseBody) result).string(), ceui.lisa.models.ProfileData.class);
            consumer.accept(answer);
            if (onSuccess instanceof ObjectConsumer) {
                ((ObjectConsumer) onSuccess).accept(answer);
            }
        } catch (Exception e) {
            if (onError instanceof ObjectConsumer) {
                ((ObjectConsumer) onError).accept(e);
            } else {
                e.printStackTrace();
            }
        }
        // Unit is returned on both success and caught failure.
        return kotlin.Unit.INSTANCE;
    }
}
