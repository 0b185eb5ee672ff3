// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime
// is not served). The app passes none; the type only travels through the bindings' constructors.
package c1;

public interface c_2 {
}
