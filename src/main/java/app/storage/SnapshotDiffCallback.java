package app.storage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.snapshot.SnapshotCard;

/**
 * Compares snapshot cards for a list adapter. Kind 1: the same card is the same snapshot (id and
 * whether it is auto-saved); its contents are unchanged while the cards are equal.
 */
public final class SnapshotDiffCallback extends DiffUtil.ItemCallback<SnapshotCard> {
    public final int kind;

    public SnapshotDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(@NonNull SnapshotCard oldItem, @NonNull SnapshotCard newItem) {
        if (kind != 1) {
            throw new IllegalStateException("SnapshotDiffCallback: no comparison of kind " + kind);
        }
        return oldItem.getId().equals(newItem.getId()) && oldItem.isAutoSaved() == newItem.isAutoSaved();
    }

    @Override
    public boolean areContentsTheSame(@NonNull SnapshotCard oldItem, @NonNull SnapshotCard newItem) {
        if (kind != 1) {
            throw new IllegalStateException("SnapshotDiffCallback: no comparison of kind " + kind);
        }
        return oldItem.equals(newItem);
    }
}
