package app.viewer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Sends an error that no request caught to the image loader's logger. */
class LoaderExceptionHandler(private val loader: ImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loader.observer.error(exception, "An uncaught exception occurred in the image loader's scope")
    }
}
