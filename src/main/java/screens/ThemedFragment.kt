package screens

import androidx.fragment.app.Fragment

/** A screen whose theme colors are read from its context (app.ui.support.SwitchSupplier kind 3). */
open class ThemedFragment : Fragment()
