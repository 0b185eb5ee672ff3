package loading

import reactive.SourceRequest

/** Loads what a source request asks for. */
object SourceLoader {
    fun load(request: SourceRequest): Any? = request.loader()
}
