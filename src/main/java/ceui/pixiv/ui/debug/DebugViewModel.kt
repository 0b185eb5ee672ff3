package ceui.pixiv.ui.debug

import androidx.fragment.app.Fragment

/** The debug page; despite its name a page, whose models come from its default factory (ProducerLambda kind 8). */
open class DebugViewModel : Fragment()
