package screens

import androidx.fragment.app.Fragment

/** A screen that hosts others; it hands them a [HostFragmentCallback] (app.ui.support.SwitchSupplier kind 5). */
open class HostFragment : Fragment()
