/*
 * Lists three archive formats, each tied to the file extension that toString returns.
 */
package app.internal.helpers;

public enum ArchiveFormat {

    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    ArchiveFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
