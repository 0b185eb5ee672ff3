package ceui.pixiv.ui.pinned;

import app.network.response.Illust;

import label.LabelText;

/**
 * A pinned entry as its card (PinnedItemBinding) shows it: up to three works' images, a title with
 * a subtitle, and whether the card and the title show at all.
 */
public final class PinnedItem {
    public final Illust cover;
    public final Illust thumbnail;
    public final Illust badge;
    public final LabelText titleText;
    public final boolean cardVisible;
    public final boolean titleVisible;

    public PinnedItem(Illust cover, Illust thumbnail, Illust badge, LabelText titleText, boolean cardVisible,
            boolean titleVisible) {
        this.cover = cover;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.titleText = titleText;
        this.cardVisible = cardVisible;
        this.titleVisible = titleVisible;
    }
}
