package app.viewer

/**
 * The image loader's components: the fetchers that read an image's bytes, the decoders that turn
 * them into images, and the interceptors around a request ([interceptors]) and around a decode.
 */
class TaskGroup(
    @JvmField val fetchers: List<Any>,
    @JvmField val decoders: List<Any>,
    @JvmField val interceptors: List<Any>,
    @JvmField val decodeInterceptors: List<Any>,
)
