// Stand-in for the data-binding runtime's ViewDataBinding.IncludedLayouts
// (androidx.databinding:databinding-runtime is not served): which child layouts a binding includes, by
// the index of the view that holds them.
package q3;

public class r_2 {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public r_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    /** The layouts included under the view at index: their names, binding indexes and layout ids. */
    public void x(int index, String[] includedLayouts, int[] includedIndexes, int[] includedLayoutIds) {
        layouts[index] = includedLayouts;
        indexes[index] = includedIndexes;
        layoutIds[index] = includedLayoutIds;
    }
}
