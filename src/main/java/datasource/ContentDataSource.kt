package datasource

import android.net.Uri

/** Image data behind a content uri. */
class ContentDataSource(@JvmField val contentUri: Uri)
