package reader

import android.view.View
import android.widget.TextView

/** The reader's menu panel; its theme button flips between the day and night themes. */
class ReaderMenuPanel(@JvmField val binding: Binding) {
    class Binding(@JvmField val root: View, @JvmField val themeButton: TextView)
}
