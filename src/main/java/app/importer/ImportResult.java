/*
 * Immutable pair of counts, inserted and works. Equality and hashing use both values.
 */
package app.importer;

import app.subsampling.HashCombiner;

public final class ImportResult {
    public final int inserted;
    public final int works;

    public ImportResult(int i, int i2) {
        this.inserted = i;
        this.works = i2;
    }

    public String toString() {
        return HashCombiner.concat("ImportResult(inserted=", this.inserted, ", works=", this.works, ")");
    }

    public int hashCode() {
        // The hash is 31 * hash(inserted) + hash(works). For example, inserted 2 and works 5 give
        // 62 + 5 = 67, while the swapped pair gives 155 + 2 = 157.
        return Integer.hashCode(this.works) + (Integer.hashCode(this.inserted) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ImportResult)) {
            return false;
        }
        ImportResult importResult = (ImportResult) obj;
        if (this.inserted != importResult.inserted) {
            return false;
        }
        return this.works == importResult.works;
    }
}
