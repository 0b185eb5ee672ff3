package suppliers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shared supplier whose result is selected by [kind]; kinds 20 to 24 give the descriptors of the
 * JSON element kinds (primitive, null, literal, object, array).
 */
class DescriptorSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> JsonPrimitive.serializer().descriptor
        21 -> JsonNull.serializer().descriptor
        // The literal's serializer is internal to the library; its descriptor is a string primitive.
        22 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        23 -> JsonObject.serializer().descriptor
        24 -> JsonArray.serializer().descriptor
        else -> throw IllegalArgumentException("DescriptorSupplier kind $kind")
    }
}
