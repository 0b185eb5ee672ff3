package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.ui.detail.GradientTextView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The views of the novel profile cell (cell_novel_profile): the view and bookmark counts, the
 * header row that opens the details, and the chips of the details. Every field is final and set
 * once in the constructor.
 */
public abstract class NovelDetailBindingBase extends c1.i {
    public final TextView chipAuthor;
    public final TextView chipAuthorId;
    public final TextView chipCreateDate;
    public final TextView chipNovelId;
    public final TextView chipNovelLink;
    public final TextView chipOpenNovelLink;
    public final TextView chipTextLength;
    public final TextView chipTotalBookmarks;
    public final TextView chipTotalView;
    public final TextView chipUserLink;
    public final TextView detailArrow;
    /** The header row (detail_header) whose click shows or hides the chips. */
    public final LinearLayout headerCard;
    public final FlexboxLayout infoChips;
    public final LinearLayout statBookmarkWrap;
    public final GradientTextView statBookmarks;
    public final GradientTextView statViews;

    /** Parameters run in alphabetical order of the views' ids. */
    public NovelDetailBindingBase(c1.c_2 bindingComponent, View root, TextView chipAuthor,
            TextView chipAuthorId, TextView chipCreateDate, TextView chipNovelId,
            TextView chipNovelLink, TextView chipOpenNovelLink, TextView chipTextLength,
            TextView chipTotalBookmarks, TextView chipTotalView, TextView chipUserLink,
            TextView detailArrow, LinearLayout headerCard, FlexboxLayout infoChips,
            LinearLayout statBookmarkWrap, GradientTextView statBookmarks, GradientTextView statViews) {
        super(0, root, bindingComponent);
        this.chipAuthor = chipAuthor;
        this.chipAuthorId = chipAuthorId;
        this.chipCreateDate = chipCreateDate;
        this.chipNovelId = chipNovelId;
        this.chipNovelLink = chipNovelLink;
        this.chipOpenNovelLink = chipOpenNovelLink;
        this.chipTextLength = chipTextLength;
        this.chipTotalBookmarks = chipTotalBookmarks;
        this.chipTotalView = chipTotalView;
        this.chipUserLink = chipUserLink;
        this.detailArrow = detailArrow;
        this.headerCard = headerCard;
        this.infoChips = infoChips;
        this.statBookmarkWrap = statBookmarkWrap;
        this.statBookmarks = statBookmarks;
        this.statViews = statViews;
    }
}
