package tiles

import app.subsampling.SubsamplingEngine

/** The load of one tile of the image shown in tiles, [source]. */
class TileLoadTask(val source: SubsamplingEngine.ImageSource)
