/*
 * Stateless class whose instances all compare equal and hash by class.
 */
package app.subsampling

class AndroidRegionDecoderFactory {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A matching class is enough, since there are no fields to compare.
        if (other == null || this::class != other::class) return false
        return true
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun toString(): String = "AndroidRegionDecoder"
}
