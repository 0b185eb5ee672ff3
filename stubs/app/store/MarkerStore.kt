// Plain stand-in for the crash-reporting SDK's file store of its markers, which no served package holds.
package app.store

import java.io.File

/** The folder ([dir]) where the crash-reporting markers are kept. */
class MarkerStore(val dir: File)
