package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.block.MultiTypeAdapter
import callbacks.ActionListener

/** Click of a banner; [kind] 6: the banner under [holder] goes to the adapter's listener. */
class BannerClickListener(val holder: RecyclerView.ViewHolder, val kind: Int, val adapter: MultiTypeAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                (adapter.extra as ActionListener).onAction((adapter.items as List<*>)[position])
            }
        }
    }
}
