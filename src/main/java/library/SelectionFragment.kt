package library

import androidx.fragment.app.Fragment

/** A library screen whose list can enter a selection mode; told when that mode turns on or off. */
abstract class SelectionFragment : Fragment() {

    /** Called after the selection mode changed, so the screen can update its toolbar and rows. */
    abstract fun onSelectionModeChanged()
}
