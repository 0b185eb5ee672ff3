// Plain stand-in for a library class of the shipped build that none of the served packages
// holds and that the tree does not name (androidx.room.k0_2 case 11 runs its no-argument
// method f as a function reference).
package y5;

public interface d_2 {

    void f();
}
