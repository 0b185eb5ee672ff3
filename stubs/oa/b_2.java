// Stand-in for an image library object that is held only weakly (the image library is not served).
package oa;

/** An object of the image library that others refer to only through a weak reference. */
public class b_2 {
}
