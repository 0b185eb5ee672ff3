package database;

public abstract class BaseStatement implements o2.c_2 {

    public final p2.a_2 database;
    public final String sql;
    public boolean closed;

    public BaseStatement(p2.a_2 database, String sql) {
        this.database = database;
        this.sql = sql;
    }


    /**
     * Must run before each use of the statement; once closed is set, every call reaches the error
     * path.
     */
    public final void checkOpen() {
        if (closed) {
            // 21 is SQLite's misuse error code
            nl.d_2.T(21, "statement is closed");
        }
    }

}
