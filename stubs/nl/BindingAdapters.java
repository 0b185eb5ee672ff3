// Stands in for a class of the shipped build that holds library helpers merged under one name:
// Room's SQLiteStatementUtil.getColumnIndexOrThrow (getColumnIndex) and androidx.sqlite's
// SQLite.execSQL (execSQL); buildSearchParams is the app's own novel search reader
// (app.solbetor.SearchParamsBuilder), which the shipped build merged in here.
package nl;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.emoji.DefaultStateViewModel;
import app.solbetor.SearchParamsBuilder;
import app.solbetor.WebSolbeTorParams;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** The 0-based index of the named result column; throws when the statement has no such column. */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** Prepares, steps and closes one statement that returns no rows. */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** The novel search's parameters as the search screen's view model holds them. */
    public static WebSolbeTorParams buildSearchParams(DefaultStateViewModel viewModel) {
        return SearchParamsBuilder.build(viewModel);
    }
}
