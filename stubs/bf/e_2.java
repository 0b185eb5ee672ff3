// Plain stand-in for the Firebase components library's ComponentFactory (not served here), with
// its create method under the shipped build's name f.
package bf;

/** Makes one component from the container of the components that it depends on. */
public interface e_2 {

    Object f(androidx.lifecycle.c_2 container);
}
