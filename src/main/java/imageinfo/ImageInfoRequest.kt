package imageinfo

/** A request for the image info ([info]) of the image at [page]'s url. */
class ImageInfoRequest(@JvmField val page: Page, @JvmField val info: String) {
    class Page(@JvmField val url: String)
}
