/*
 * Stands in for a SerialDescriptor whose target is produced by a supplier only when it is first
 * needed. This lets one descriptor be built before the descriptors it points at exist. Every
 * structural query forces the supplier once and then forwards to the cached result. isInline and
 * isNullable are answered directly, without resolving it.
 */
package ui.cells

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** A [SerialDescriptor] that resolves the real descriptor on first use and forwards to it. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class LazyDescriptor(
    supplier: () -> Any?
) : SerialDescriptor {

    /**
     * Kotlin's default lazy is synchronized, so the supplier runs at most once even under
     * concurrent access; if it throws, the next access tries again.
     */
    val delegate = lazy(supplier)

    /**
     * A supplier that returns anything other than a SerialDescriptor makes every forwarded call
     * throw ClassCastException.
     */
    val descriptor: SerialDescriptor
        get() = delegate.value as SerialDescriptor

    @ExperimentalSerializationApi
    override val kind: SerialKind
        get() = descriptor.kind

    @ExperimentalSerializationApi
    override val elementsCount: Int
        get() = descriptor.elementsCount

    /**
     * Fixed values, so these two queries never trigger the supplier.
     */
    @ExperimentalSerializationApi
    override val isInline: Boolean
        get() = false

    @ExperimentalSerializationApi
    override val isNullable: Boolean
        get() = false

    override val serialName: String
        get() = descriptor.serialName

    @ExperimentalSerializationApi
    override fun getElementAnnotations(index: Int): List<Annotation> =
        descriptor.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        descriptor.getElementDescriptor(index)

    override fun getElementIndex(name: String): Int =
        descriptor.getElementIndex(name)

    override fun getElementName(index: Int): String =
        descriptor.getElementName(index)

    override fun isElementOptional(index: Int): Boolean =
        descriptor.isElementOptional(index)
}
