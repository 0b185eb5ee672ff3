// Stand-in for the Firebase components library's constant-value factory (Component.of; not served
// here), merged by kind in the shipped build: kind 4 gives the value it was made with.
package factories;

public final class ConstantFactory implements bf.e_2 {
    private final int kind;
    private final Object value;

    public ConstantFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object f(androidx.lifecycle.c_2 container) {
        if (kind != 4) throw new IllegalStateException("ConstantFactory: no body for kind " + kind);
        return value;
    }
}
