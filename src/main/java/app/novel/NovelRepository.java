// Kotlin's suspend function type of one parameter, `suspend (Any?) -> Any?` (a Function2 whose
// second parameter is the continuation), as a flow's collect block implements it.
package app.novel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface NovelRepository extends Function2<Object, Continuation, Object> {
}
