package rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ceui.pixiv.pshaft.R

/** Inflates an artwork card ([illust.IllustCard]): item_work (its image and title). */
object TypeInfo : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.item_work, parent, attachToParent)
        return ViewBinding { root }
    }
}
