// Plain stand-in for the Firebase components library's Qualified (not served here): the key under
// which a component is registered, here a type with no qualifier.
package bf;

/** A component's type as a lookup key; two keys are equal when their types are. */
public final class s_2 {

    public final Class<?> type;

    private s_2(Class<?> type) {
        if (type == null) {
            throw new NullPointerException("type is null");
        }
        this.type = type;
    }

    /** The key of {@code type} with no qualifier. */
    public static s_2 a(Class<?> type) {
        return new s_2(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s_2 && ((s_2) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
