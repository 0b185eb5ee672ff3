// Stands in for androidx.sqlite's SupportSQLiteStatement under the shipped build's name: a compiled
// statement that binds through app.db.StatementBinder and runs as an update or delete.
package q2;

import app.db.StatementBinder;

/** A compiled SQL statement: bind its arguments, then run it. */
public interface h_2 extends StatementBinder {
    /** Runs the statement as UPDATE or DELETE and returns how many rows it changed. */
    int executeUpdateDelete();
}
