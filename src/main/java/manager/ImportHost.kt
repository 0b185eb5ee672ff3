package manager

import androidx.fragment.app.Fragment

/** The page that started an import of local downloads ([fragment]), which shows its outcome. */
class ImportHost(val fragment: Fragment)
