package util;

import java.util.LinkedHashMap;

import app.media.ItemBatch;

/**
 * Small shared holders of the app merged into one class; kind picks what it holds. Kind 22: the
 * batches of works that pages are opened on, by id ("page_uuid").
 */
public final class RefHolder {
    public final int kind;
    private final LinkedHashMap<String, ItemBatch> batches = new LinkedHashMap<>();

    public RefHolder(int kind) {
        this.kind = kind;
    }

    /** Lists batch under its id, replacing a batch listed under the same id. */
    public void add(ItemBatch batch) {
        if (kind != 22) {
            throw new IllegalStateException("Holder of kind " + kind + " holds no batches");
        }
        synchronized (batches) {
            batches.put(batch.id, batch);
        }
    }

    /** The batch listed under id; null when none is. */
    public ItemBatch get(String id) {
        synchronized (batches) {
            return batches.get(id);
        }
    }
}
