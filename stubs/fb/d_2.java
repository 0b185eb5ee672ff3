// Stand-in for the image zoom library's tile grid of one sample size (not served): the sample
// size a and its tiles b.
package fb;

import java.util.List;

public final class d_2 {

    public final int a;
    public final List<?> b;

    public d_2(int sampleSize, List<?> tiles) {
        this.a = sampleSize;
        this.b = tiles;
    }
}
