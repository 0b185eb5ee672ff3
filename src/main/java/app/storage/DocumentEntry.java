/*
 * Immutable value for one document listing row, holding an id, a display name, a directory flag
 * and a size. equals, hashCode and toString all use these four fields.
 */
package app.storage;

import app.subsampling.HashCombiner;

public final class DocumentEntry {

    public final String docId;

    public final String name;

    public final boolean isDir;

    public final long size;

    public DocumentEntry(long size, String docId, String name, boolean isDir) {
        this.docId = docId;
        this.name = name;
        this.isDir = isDir;
        this.size = size;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentEntry) {
                DocumentEntry p = (DocumentEntry) obj;
                // All four fields must match, and a null docId or name on this entry throws
                // instead of comparing.
                if (this.docId.equals(p.docId) && this.name.equals(p.name) && this.isDir == p.isDir && this.size == p.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal entries hash alike.
        return Long.hashCode(this.size) + (HashCombiner.hashString(this.docId.hashCode() * 31, this.name, 31) + Boolean.hashCode(this.isDir)) * 31;
    }

    public final String toString() {
        return HashCombiner.concat("Entry(docId=", this.docId, ", name=", this.name, ", isDir=") + this.isDir + ", size=" + this.size + ")";
    }
}
