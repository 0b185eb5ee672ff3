package detection

import android.content.Context

/** What the text detector's load step needs: the app, the model downloader and the detector. */
class DetectorSetup(val app: Context, val downloader: ModelDownloader, val detector: TextDetector)
