package app.reader.state

import android.view.View

/** The reader page's views: its header, whose height the page keeps clear at the top. */
class ReaderPageState(val binding: Binding) {
    class Binding(val header: View)
}
