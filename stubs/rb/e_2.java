// Stand-in for the zoom library's record of which inputs of a zoomable changed (not served here).
package rb;

/**
 * Which of a zoomable's inputs changed since it last computed its transform, one flag each;
 * its description lists the names of the flags that are set.
 */
public class e_2 {
    /** containerSize */
    public boolean b;
    /** contentSize */
    public boolean c;
    /** contentOriginSize */
    public boolean d;
    /** rotation */
    public boolean e;
    /** contentScale */
    public boolean f;
    /** alignment */
    public boolean g;
    /** rtlLayoutDirection */
    public boolean h;
    /** readMode */
    public boolean i;
    /** scalesCalculator */
    public boolean j;
    /** limitOffsetWithinBaseVisibleRect */
    public boolean k;
    /** containerWhitespaceMultiple */
    public boolean l;
    /** containerWhitespace */
    public boolean m;
}
