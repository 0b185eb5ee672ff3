package media

import android.content.Context

/** Writes files into the shared MediaStore through the [context]'s content resolver. */
class MediaStoreWriter(val context: Context)
