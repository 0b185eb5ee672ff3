/*
 * Wraps one non-null value; two instances are equal when their values are equal, and the hash
 * follows the value's hash to match.
 */
package app.value

import app.value.SnapshotManifest

class Value(val value: Any): SnapshotManifest {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Value) return false

        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Value(value=$value)"
    }

}
