// Stand-in for Kotlin's Function0 (kotlin.jvm.functions), with invoke under the name c.
package ki;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {

    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
