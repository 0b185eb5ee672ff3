// Not part of room-runtime: the shipped build merged some of Room's own lambdas (the connection
// manager's on-open callback, the open helper factory, the raw query's bind-only wrapper, the
// shared statement's lazy statement) into the app's androidx.room.a0_2 / f0_2. They reach members
// that are protected, package-private or private in Room; this reaches them from Room's package
// (protected and package-private) or by reflection (private fields).
package androidx.room;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Field;

/** Room's internal steps that the merged lambdas run. */
public final class RoomLambdaParts {

    private RoomLambdaParts() {
    }

    /** RoomConnectionManager's on-open callback: keeps the opened database as its support database. */
    public static void setSupportDatabase(Object connectionManager, SupportSQLiteDatabase db) {
        write(RoomConnectionManager.class, "supportDatabase", connectionManager, db);
    }

    /** RoomDatabase.createConnectionManager's factory: the database's own open helper. */
    public static SupportSQLiteOpenHelper createOpenHelper(RoomDatabase database, DatabaseConfiguration config) {
        return database.createOpenHelper(config);
    }

    /** RoomRawQuery's binding function: a statement that allows bind calls only. */
    public static SQLiteStatement bindOnly(SQLiteStatement statement) {
        return new BindOnlySQLiteStatement(statement);
    }

    /** SharedSQLiteStatement's lazy statement: its query compiled on its database. */
    public static SupportSQLiteStatement createNewStatement(SharedSQLiteStatement shared) {
        RoomDatabase database = (RoomDatabase) read(SharedSQLiteStatement.class, "database", shared);
        return database.compileStatement(shared.createQuery());
    }

    /** RoomDatabase's close-barrier action: its private onClosed (the invalidation tracker stops). */
    public static void onClosed(RoomDatabase database) {
        try {
            java.lang.reflect.Method method = RoomDatabase.class.getDeclaredMethod("onClosed");
            method.setAccessible(true);
            method.invoke(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RoomDatabase.onClosed is not reachable", e);
        }
    }

    private static Object read(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    private static void write(Class<?> owner, String name, Object target, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }
}
