// Stands in for the window library's one-argument predicate handler (library internals that only
// a shipped build holds): the body of a java.util.function.Predicate proxy.
package predicate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** Answers test(value) with the function's answer for a value of the given type. */
public class ActionPredicateHandler implements InvocationHandler {

    private final KClass<?> type;
    private final Function1<Object, Object> predicate;

    public ActionPredicateHandler(KClass<?> type, Function1<Object, Object> predicate) {
        this.type = type;
        this.predicate = predicate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "test": {
                Object value = args[0];
                if (!JvmClassMappingKt.getJavaClass(type).isInstance(value)) {
                    return false;
                }
                return Boolean.TRUE.equals(predicate.invoke(value));
            }
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return predicate.hashCode();
            case "toString":
                return "Predicate(" + predicate + ")";
            default:
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
