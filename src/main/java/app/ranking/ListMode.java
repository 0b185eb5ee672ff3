package app.ranking;

import java.util.Collections;
import java.util.List;

import app.listing.ListSource;
import app.network.response.IllustListResponse;
import app.network.response.NovelListResponse;

/**
 * How a page of a ranking search list is read: ILLUST reads an IllustListResponse, NOVEL a
 * NovelListResponse (their items and the URL of the next page).
 */
public enum ListMode implements ListSource.Callbacks {
    ILLUST {
        @Override
        public List<?> items(Object response) {
            List<?> items = ((IllustListResponse) response).getIllusts();
            return items == null ? Collections.emptyList() : items;
        }

        @Override
        public String nextKey(Object response) {
            return ((IllustListResponse) response).getNextUrl();
        }
    },
    NOVEL {
        @Override
        public List<?> items(Object response) {
            List<?> items = ((NovelListResponse) response).getNovels();
            return items == null ? Collections.emptyList() : items;
        }

        @Override
        public String nextKey(Object response) {
            return ((NovelListResponse) response).getNextUrl();
        }
    }
}
