package app.ranking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listing.ListSource;
import app.network.response.IllustListResponse;
import app.network.response.Illust;
import app.network.response.NovelListResponse;
import com.bumptech.glide.CommonUtilsKtKt;
import novel.Novel;

/**
 * How a page of a ranking search list is read: ILLUST reads an IllustListResponse, NOVEL a
 * NovelListResponse (their items and the URL of the next page). The items leave out what the
 * content filter hides: R-18 works with the R-18 filter on, muted tags and users, and novels past the
 * length and tag-name limits.
 */
public enum ListMode implements ListSource.Callbacks {
    ILLUST {
        @Override
        public List<?> items(Object response) {
            List<Illust> items = ((IllustListResponse) response).getIllusts();
            List<Illust> shown = new ArrayList<>();
            for (Illust illust : items == null ? Collections.<Illust>emptyList() : items) {
                if (!CommonUtilsKtKt.isR18Restricted(illust) && !CommonUtilsKtKt.isBlockedByTag(illust) && !CommonUtilsKtKt.isUserMuted(illust)) {
                    shown.add(illust);
                }
            }
            return shown;
        }

        @Override
        public String nextKey(Object response) {
            return ((IllustListResponse) response).getNextUrl();
        }
    },
    NOVEL {
        @Override
        public List<?> items(Object response) {
            List<Novel> items = ((NovelListResponse) response).getNovels();
            List<Novel> shown = new ArrayList<>();
            for (Novel novel : items == null ? Collections.<Novel>emptyList() : items) {
                if (!CommonUtilsKtKt.shouldHideIllust(novel) && !CommonUtilsKtKt.isR18Restricted(novel)
                        && !CommonUtilsKtKt.isBlockedByTag(novel) && !CommonUtilsKtKt.isUserMuted(novel)) {
                    shown.add(novel);
                }
            }
            return shown;
        }

        @Override
        public String nextKey(Object response) {
            return ((NovelListResponse) response).getNextUrl();
        }
    }
}
