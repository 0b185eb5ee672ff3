package q3;

/**
 * What a lazily opened action queue database is made from (ProviderFactory kind 11): the context
 * that opens it (v) and the database's file name (w). The fields are plain objects, which the
 * readers cast to the type they expect.
 */
public final class m_2 {
    public final Object v;
    public final Object w;

    public m_2(Object v, Object w) {
        this.v = v;
        this.w = w;
    }
}
