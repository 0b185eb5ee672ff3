package app.chat

import androidx.recyclerview.widget.ListAdapter
import app.chat.flow.Rooms

/** The chat rooms list screen: its rows' adapter and its strings. */
interface Holder {
    val adapter: Lazy<ListAdapter<Rooms.Room, *>>

    fun getString(resId: Int): String

    fun getString(resId: Int, vararg formatArgs: Any?): String
}
