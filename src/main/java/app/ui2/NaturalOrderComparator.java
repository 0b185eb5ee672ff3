package app.ui2;

import java.util.Comparator;

/**
 * Subclasses provide compare. This class supplies the shared digit test.
 */
public abstract class NaturalOrderComparator implements Comparator {

    // ':' follows '9', so this accepts exactly the ASCII digits
    public static boolean isAsciiDigit(char c) {
        return '0' <= c && c < ':';
    }
}
