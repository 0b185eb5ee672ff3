// Stands in for the window library's two-argument predicate handler (library internals that only
// a shipped build holds): the body of a java.util.function.Predicate proxy over pairs.
package predicate;

import android.util.Pair;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import ki.p_2;

/** Answers test(pair) with the function's answer for a pair of values of the given types. */
public class PredicateHandler implements InvocationHandler {

    private final KClass<?> firstType;
    private final KClass<?> secondType;
    private final p_2 predicate;

    public PredicateHandler(KClass<?> firstType, KClass<?> secondType, p_2 predicate) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.predicate = predicate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "test": {
                if (!(args[0] instanceof Pair)) {
                    return false;
                }
                Pair<?, ?> pair = (Pair<?, ?>) args[0];
                if (!JvmClassMappingKt.getJavaClass(firstType).isInstance(pair.first)
                        || !JvmClassMappingKt.getJavaClass(secondType).isInstance(pair.second)) {
                    return false;
                }
                return Boolean.TRUE.equals(predicate.i(pair.first, pair.second));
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
