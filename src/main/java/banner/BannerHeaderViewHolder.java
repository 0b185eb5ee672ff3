/*
 * Holds the binding of one banner cell; the binding's root is cast to CardView and used as the
 * item view, so the layout root must be a CardView.
 */
package banner;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.databinding.CellComicBannerItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * View holder for the banner header row.
 */
public final class BannerHeaderViewHolder extends ViewHolder {

    public final CellComicBannerItemBinding binding;

    public BannerHeaderViewHolder(CellComicBannerItemBinding binding) {
        super((CardView) binding.rootView);
        this.binding = binding;
    }
}
