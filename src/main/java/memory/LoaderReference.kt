package memory

import app.viewer.ImageLoader
import java.lang.ref.WeakReference

/** A weak reference to an image loader, which does not keep the loader alive. */
class LoaderReference(loader: ImageLoader) : WeakReference<ImageLoader>(loader)
