/*
 * Describes one font by family, name and file, with a Typeface filled in later.
 */
package app.graphics.curve;

import android.graphics.Typeface;

public final class FontEntry {
    public final String fontFamily;
    public final String fontFile;
    public final String fontName;
    /**
     * Null until assigned, as the constructor does not set it.
     */
    public Typeface typeface;

    /**
     * The argument order is family, name, file, unlike the order the fields are declared in.
     */
    public FontEntry(String str, String str2, String str3) {
        this.fontFamily = str;
        this.fontName = str2;
        this.fontFile = str3;
    }
}
