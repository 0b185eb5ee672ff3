package banner;

import androidx.cardview.widget.CardView;

import app.databinding.TypedViewBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * View holder for the banner header row.
 */
public final class BannerHeaderViewHolder extends ViewHolder {

    public final TypedViewBinding binding;

    public BannerHeaderViewHolder(TypedViewBinding binding) {
        // The root is cast to CardView; a layout with any other root type throws
        // ClassCastException.
        super((CardView) binding.root);
        this.binding = binding;
    }
}
