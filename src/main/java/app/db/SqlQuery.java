/*
 * Pairs an SQL string with the logic that binds that query's arguments onto a StatementBinder.
 */
package app.db;

public interface SqlQuery {
    String getSql();

    void bindTo(StatementBinder statement);
}
