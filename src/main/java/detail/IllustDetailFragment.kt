package detail

import androidx.fragment.app.Fragment

/** The detail page of an illust; its action buttons run in its view's lifecycle scope. */
open class IllustDetailFragment : Fragment()
