package novelheader

import androidx.fragment.app.Fragment

/** The novel header's presets (naming a new preset is MultiCallback kind 18). */
class HeaderPresetFragment : Fragment()
