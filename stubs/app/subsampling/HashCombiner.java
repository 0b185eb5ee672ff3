// Stands in for a class of the shipped build that holds compiler and library helpers merged under
// one name: the steps of a data class's hashCode (combine, hashString), string concatenation
// (concat), Closeable.close (close), and the put-then-new-set step of Room's schema checks
// (putLastAndNewSet, putAndNewSet).
package app.subsampling;

import androidx.room.util.TableInfo;

import java.util.HashSet;
import java.util.Map;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** (acc + value) * multiplier: one step of a hashCode over int fields. */
    public static int combine(int acc, int value, int multiplier) {
        return (acc + value) * multiplier;
    }

    /** (acc + value's hash) * multiplier: one step of a hashCode over a long field. */
    public static int combine(int acc, long value, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** (acc + value's hash, 0 for null) * multiplier: one step of a hashCode over a String field. */
    public static int hashString(int acc, String value, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The parts' String.valueOf joined in order. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Closes the resource. */
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /** Puts the last column of a table's map and returns a new, empty foreign-key set. */
    public static <K, V> HashSet<TableInfo.ForeignKey> putLastAndNewSet(Map<K, V> columns, K name, V column, int capacity) {
        columns.put(name, column);
        return new HashSet<>(capacity);
    }

    /** Same as putLastAndNewSet. */
    public static <K, V> HashSet<TableInfo.ForeignKey> putAndNewSet(Map<K, V> columns, K name, V column, int capacity) {
        return putLastAndNewSet(columns, name, column, capacity);
    }
}
