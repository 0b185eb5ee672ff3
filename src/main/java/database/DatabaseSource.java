package database;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class DatabaseSource implements i2.b_2 {
    public final ig.c_2 wrapped;

    public DatabaseSource(ig.c_2 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void close() throws IOException {
        ((p2.d_2) this.wrapped.v).close();
    }

    @Override
    public final Object z(boolean flag, Function2 function2, ContinuationImpl continuation) {
        p2.d_2 databaseHelper = (p2.d_2) this.wrapped.v;
        return function2.invoke(new ChatFrame(new DatabaseConnection(databaseHelper.e0())), continuation);
    }
}
