/*
 * ViewModel that keeps the query, the item list and the results across configuration changes. It
 * holds no logic of its own.
 */
package app.selvivo;

import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.List;

public final class SearchState extends ViewModel {

    public List items;

    public String query;

    public ArrayList results;
}
