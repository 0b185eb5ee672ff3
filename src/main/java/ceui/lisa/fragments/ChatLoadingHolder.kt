package ceui.lisa.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Footer of the chat list while it loads. */
class ChatLoadingHolder(view: View) : RecyclerView.ViewHolder(view)
