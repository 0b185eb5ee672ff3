// Not part of room-runtime: the shipped build's copy of Room's support-database connection pool
// hands out Room's pooled connection, a package-private class; this sits in its package to make one.
package androidx.room.driver;

import androidx.room.Transactor;

/** Room's pooled connection over a support-database connection. */
public final class DriverParts {

    private DriverParts() {}

    public static Transactor pooledConnection(SupportSQLiteConnection connection) {
        return new SupportSQLitePooledConnection(connection);
    }
}
