package ceui.lisa.fragments

import androidx.fragment.app.Fragment

/** The mute records screen: [fragments] are its pages, one per kind of record. */
class RecordsFragment : Fragment() {
    var fragments: List<Fragment>? = null
}
