package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the simple list adapters: holds the rows' items and the listener that the rows report
 * their clicks to (each adapter knows the listener's type).
 */
public abstract class ListBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Object> items = new ArrayList<>();

    public Object clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
