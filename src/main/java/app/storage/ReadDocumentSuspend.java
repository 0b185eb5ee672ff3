/*
 * Runs ApiResult.readDocument for a tree URI and document id as a two-argument Kotlin suspend
 * lambda that takes a scope and a continuation. invoke builds a fresh copy through create and then
 * runs that copy's invokeSuspend with Unit. The copy performs the read and turns any Throwable
 * into an empty list. Modes 0 and 1 follow identical paths, and mode only decides which mode the
 * copy receives.
 */
package app.storage;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReadDocumentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch taken in create, invoke and invokeSuspend; both branches do the same
     * work.
     */
    public final int mode;
    /**
     * Set only on copies made by create, to the first argument that was passed to invoke.
     */
    public Object scope;
    public final String $docId;
    public final ApiResult $repo;
    public final Uri $treeUri;

    public ReadDocumentSuspend(int i, ApiResult repo, Uri treeUri, String docId, Continuation completion) {
        // Arity 2 matches Function2, and completion is the continuation resumed when the lambda
        // finishes.
        super(2, completion);
        this.mode = i;
        this.$repo = repo;
        this.$treeUri = treeUri;
        this.$docId = docId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                String name = this.$docId;
                ReadDocumentSuspend lambda = new ReadDocumentSuspend(0, this.$repo, this.$treeUri, name, continuation);
                lambda.scope = value;
                return lambda;
            default:
                String name2 = this.$docId;
                ReadDocumentSuspend lambda2 = new ReadDocumentSuspend(1, this.$repo, this.$treeUri, name2, continuation);
                lambda2.scope = value;
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The cast requires the first argument to be a CoroutineScope; any other type
                // throws ClassCastException before the read starts.
                return ((ReadDocumentSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReadDocumentSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        switch (this.mode) {
            case 0:
                // Rethrows if the lambda was resumed with a failure, instead of starting the read.
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.scope;
                ApiResult repo = this.$repo;
                Uri uri = this.$treeUri;
                String name = this.$docId;
                // Catching Throwable turns every error from the read, runtime exceptions included,
                // into a failure value.
                try {
                    result = ApiResult.readDocument(repo, uri, name);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // A failure result is swapped for kotlin.collections.CollectionsKt.emptyList(), so the exception never reaches the
                // caller.
                return result instanceof kotlin.Result.Failure ? kotlin.collections.CollectionsKt.emptyList() : result;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope2 = (CoroutineScope) this.scope;
                ApiResult repo2 = this.$repo;
                Uri uri2 = this.$treeUri;
                String id = this.$docId;
                try {
                    result = ApiResult.readDocument(repo2, uri2, id);
                } catch (Throwable e2) {
                    result = ResultKt.createFailure(e2);
                }
                return result instanceof kotlin.Result.Failure ? kotlin.collections.CollectionsKt.emptyList() : result;
        }
    }
}
