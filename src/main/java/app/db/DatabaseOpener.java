/*
 * Single-method factory that builds a DatabaseHelper from a HitRange configuration.
 */
package app.db;

public interface DatabaseOpener {
    DatabaseHelper open(HitRange configuration);
}
