package app.download2

import android.net.Uri

/** Takes the file that the user picked for a model import ([ModelDownloadFragment.uriCallback]); null when none was picked. */
fun interface SnapshotViewHolder {
    fun onUriSelected(uri: Uri?)
}
