// Stand-in for the image library's view-ability container (not served here): what a view that
// images load into offers the loader.
package ability

import imaging.ImageListener
import imaging.ProgressListener
import imaging.RequestState

/** A view that images load into: its listeners and the state of its latest request. */
interface AbilityHost {
    val listener: ImageListener?
    val progressListener: ProgressListener?
    val requestState: RequestState
}
