/*
 * Function object that a TileManager calls back with itself. The kind value picks which part of
 * the manager's state reaches the SubsamplingEngine target. Every branch ends by calling the
 * engine's onChanged with the engine.
 */
package app.subsampling

class ManagerCallback(val kind: Int, val target: SubsamplingEngine) : (TileManager) -> Unit {

    // Copies the manager's state into the engine, only if it is still the engine's current manager
    override fun invoke(manager: TileManager) {
        // Kind 0 copies the foreground and background tiles, kind 1 copies loadRect, and any other
        // value copies sampleSize.
        when (kind) {
            0 -> {
                if (target.tileManager == manager) {
                    // Both tile lists are assigned before onChanged, so the notification sees them
                    // together.
                    target.foregroundTiles = manager.foregroundTiles
                    target.backgroundTiles = manager.backgroundTiles
                    target.onChanged(target)
                }
            }
            1 -> {
                if (target.tileManager == manager) {
                    target.loadRect = manager.loadRect
                    target.onChanged(target)
                }
            }
            else -> {
                if (target.tileManager == manager) {
                    target.sampleSize = manager.sampleSize
                    target.onChanged(target)
                }
            }
        }
    }
}
