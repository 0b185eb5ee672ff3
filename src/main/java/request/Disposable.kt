package request

/** A handle on an image request that has been started; dispose cancels it if it still runs. */
interface Disposable {
    fun dispose()
}
