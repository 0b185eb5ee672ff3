package detail

import android.os.Bundle

/** The arguments of a [DetailFragment]. */
class DetailArgs(@JvmField val bundle: Bundle)
