// Stands in for the shipped build's name of androidx.viewbinding's ViewBinding (the view-binding
// classes implement it under this name).
package y2;

public interface a_2 extends androidx.viewbinding.ViewBinding {
}
