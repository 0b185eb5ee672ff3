// Plain stand-in for a library internal that only a shipped build holds: the type of the
// component that ig.b_2 is built on, looked up by that type in the components container.
package ig;

/** A component type, used only as a lookup key. */
public interface a_2 {
}
