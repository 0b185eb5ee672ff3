/*
 * Binds the comic bookmarks screen's root frame to its list and empty-state text. inflate builds
 * the tree, attaches it on request, and passes it to bind, which looks up both children by id
 * without checking that they are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ceui.pixiv.pshaft.R;

/** View binding of fragment_comic_bookmarks: the bookmarked comics' list and its empty placeholder. */
public final class FragmentComicBookmarksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView comicBookmarksList;

  @NonNull
  public final TextView comicBookmarksEmpty;

  private FragmentComicBookmarksBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView comicBookmarksList, @NonNull TextView comicBookmarksEmpty) {
    this.rootView = rootView;
    this.comicBookmarksList = comicBookmarksList;
    this.comicBookmarksEmpty = comicBookmarksEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comic_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicBookmarksBinding bind(@NonNull View rootView) {
    // findViewById yields null for an id absent from the tree, and that null is stored as is; the
    // root must be a FrameLayout, or the cast throws ClassCastException.
    return new FragmentComicBookmarksBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.comic_bookmarks_list),
        rootView.findViewById(R.id.comic_bookmarks_empty));
  }
}
