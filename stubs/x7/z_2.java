// Plain stand-in for the value type that the library callback me.z_2 passes; nothing in the app
// reads its members, so none are given.
package x7;

/** The value handed to {@link me.z_2#a(int, z_2)}. */
public class z_2 {
}
