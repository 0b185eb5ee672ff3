package gesture

import app.db.FlagHolder
import app.download.GestureSink

/**
 * Where a [TouchHandler] reports a touch: each gesture step goes to [gestureSink] and sets
 * [flag], and the release velocity goes to [endListener].
 */
class GestureHolder(
    val endListener: (Any?) -> Any?,
    val flag: FlagHolder,
    val gestureSink: GestureSink
)
