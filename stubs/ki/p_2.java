// Stand-in for Kotlin's Function2 (kotlin.jvm.functions), with invoke under the name i.
package ki;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {

    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
