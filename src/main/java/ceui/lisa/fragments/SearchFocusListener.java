/*
 * When the search field gains focus and the view model's history list is non-empty, showHistory is
 * set to true. Losing focus, or a null or empty history, leaves showHistory unchanged.
 */
package ceui.lisa.fragments;

import android.view.View;

import java.util.Collection;

import app.solbetor.SearchViewModel;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            SearchFragment searchFragment = this.fragment;
            SearchViewModel searchViewModel = searchFragment.viewModel;
            Collection collection = (Collection) searchViewModel.history.getValue();
            if (collection != null && !collection.isEmpty()) {
                searchViewModel.showHistory.setValue(Boolean.TRUE);
            }
        }
    }
}
