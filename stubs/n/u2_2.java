/*
 * Stand-in for appcompat's SuggestionsAdapter (androidx.appcompat.widget.SuggestionsAdapter is
 * package-private in the served library): a CursorAdapter over a searchable's suggestions, with the
 * members the app calls: E the search view, F its searchable, f the suggestion query, b
 * changeCursor, c convertToString.
 */
package n;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class u2_2 extends CursorAdapter {
    /** The search view whose suggestions these are. */
    public final View E;
    /** Its searchable. */
    public final SearchableInfo F;

    protected u2_2(Context context, View searchView, SearchableInfo searchable) {
        super(context, null, true);
        this.E = searchView;
        this.F = searchable;
    }

    /** The searchable's suggestions for [query] (at most 50), from its suggestion provider. */
    public Cursor f(SearchableInfo searchable, String query) {
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority()).query("").fragment("");
        if (searchable.getSuggestPath() != null) {
            uri.appendEncodedPath(searchable.getSuggestPath());
        }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] args = null;
        if (selection != null) {
            args = new String[]{query};
        } else {
            uri.appendPath(query);
        }
        uri.appendQueryParameter("limit", "50");
        return mContext.getContentResolver().query(uri.build(), null, selection, args, null);
    }

    public void b(Cursor cursor) {
        changeCursor(cursor);
    }

    public CharSequence c(Cursor cursor) {
        return convertToString(cursor);
    }
}
