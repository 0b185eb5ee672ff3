// Stand-in for the image library's ImageOptionsProvider (not served here).
package imaging

/** A view that holds the options for the requests that load into it. */
interface ImageOptionsProvider {
    var imageOptions: ImageOptions?
}
