// Stand-in for Kotlin's Function1 (kotlin.jvm.functions), with invoke under the name j.
package ki;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {

    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
