/*
 * Keys a glyph by symbol, label and tag, carrying its items and a weight.
 */
package app.graphics.curve;

import app.subsampling.HashCombiner;

import java.util.ArrayList;

public final class GlyphKey {
    public final ArrayList items;
    public final String label;
    public final char symbol;
    public final String tag;
    public final double weight;

    public GlyphKey(ArrayList arrayList, char c, double d, String str, String str2) {
        this.items = arrayList;
        this.symbol = c;
        this.weight = d;
        this.label = str;
        this.tag = str2;
    }

    /**
     * Combines c * 31 with str through HashCombiner.hashString, then adds str2's hash code; a null
     * str2 throws NullPointerException.
     */
    public static int hash(char c, String str, String str2) {
        int i = HashCombiner.hashString(c * 31, str, 31);
        return str2.hashCode() + i;
    }

    @Override
    public final int hashCode() {
        // Only tag, label and symbol count, so keys differing just in items or weight hash the
        // same; tag is passed as str and label as str2.
        String str = this.tag;
        String str2 = this.label;
        char c = this.symbol;
        return hash(c, str, str2);
    }
}
