// Plain stand-in for a callback interface of a library that the shipped build holds under the
// name me.z_2 and no served package identifies; its one method is the one that the app's
// app.session2.InsetsDismissHandler implements (as a no-op).
package me;

/** Told of a value at a position. */
public interface z_2 {

    void a(int index, x7.z_2 value);
}
