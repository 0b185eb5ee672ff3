/*
 * Holds a result and a label for RankingArgs.load. t stores its argument, sets label's top bit and
 * calls load again with this object.
 */
package app.ranking;

public final class TokenLoader extends bi.c_2 {
    public Object result;
    public int label;
    public final RankingArgs args;

    public TokenLoader(RankingArgs args, bi.c_2 continuation) {
        super(continuation);
        this.args = args;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return args.load(null, this);
    }
}
