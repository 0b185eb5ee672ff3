/*
 * Keeps seven search-screen views as public final fields: the search bar, input and clear button,
 * the toolbar and its title, and the category and result containers. c1.i receives 0, the root
 * view and the component before they are assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class SearchBindingBase extends c1.i {
    public final LinearLayout categoryContainer;
    public final LinearLayout resultsContainer;
    public final ImageButton searchClear;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Fields are filled by position: the first LinearLayout becomes the search bar, the second the
     * results container, and the third, after the EditText, the category container.
     */
    public SearchBindingBase(c1.c_2 bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton, TextView textView, EditText editText, LinearLayout linearLayout3, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.searchBar = linearLayout;
        this.resultsContainer = linearLayout2;
        this.searchClear = imageButton;
        this.toolbarTitle = textView;
        this.searchInput = editText;
        this.categoryContainer = linearLayout3;
        this.toolbar = toolbar;
    }
}
