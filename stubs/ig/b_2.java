// Plain stand-in for a library internal that only a shipped build holds: a component made from
// the component that it depends on and the shared ig.c_2.
package ig;

/** A component built on {@code dependency} and the shared part. */
public final class b_2 {

    public final Object dependency;
    public final c_2 shared;

    public b_2(Object dependency, c_2 shared) {
        this.dependency = dependency;
        this.shared = shared;
    }
}
