package illust;

/** An action of a list's state holder that carries a flag; kind 3 acts on the RANDOM sort ({@code flag}: it is the current one). */
public final class SelectionBackCallback {
    public final int kind;
    public final boolean flag;

    public SelectionBackCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
