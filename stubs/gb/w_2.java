// Stand-in for the image zoom library's TileManager (not served): b is the key of the image whose
// tiles it manages.
package gb;

public final class w_2 {

    public final String b;

    public w_2(String imageKey) {
        this.b = imageKey;
    }
}
