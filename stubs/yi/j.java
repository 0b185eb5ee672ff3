// Stand-in for kotlinx.coroutines.flow.FlowCollector, with emit under the name n.
package yi;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface j extends FlowCollector<Object> {

    Object n(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return n(value, continuation);
    }
}
