/*
 * Empty interface with no methods; ComicReadingStatsDaoImpl implements it but defines its own
 * methods.
 */
package ceui.lisa.database;

public interface ComicReadingStatsDao {
}
