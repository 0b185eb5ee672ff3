// Stands in for the analytics library's consent sources (library internals that only a shipped
// build holds).
package app.lifecycle;

/** Where a consent setting came from, each with the character that encodes it. */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
