/*
 * Decode interceptor with sortWeight 90 that lets the rest of the chain decode first and then
 * looks at the request's transformations. The decoded result is returned unchanged when no
 * transformations are set or decoding failed. A non-empty transformation list turns a successful
 * result into a failure carrying the thrown exception. All instances compare equal and share one
 * hash code, both derived from the class.
 */
package app.transform

import intercept.InterceptorChain as DecodeChain
import intercept.RequestInterceptor as DecodeInterceptor
import app.image.decode.DecodeResult

class TransformationDecodeInterceptor : DecodeInterceptor {
    override val sortWeight: Int get() = 90

    override suspend fun intercept(chain: DecodeChain): Result<DecodeResult> {
        val options = chain.request.options
        val result = chain.proceed(chain.request)
        val transformations = options.transformations ?: return result
        val original = result.getOrNull() ?: return result
        val image = original.image
        val transformedList = ArrayList<Any?>()
        try {
            val iterator = transformations.iterator()
            if (iterator.hasNext()) {
                // Any transformation entry makes the result fail.
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                // A null first entry fails with NullPointerException, and any other entry fails
                // with ClassCastException.
                throw ClassCastException()
            }
        } catch (e: Throwable) {
            return Result.failure(e)
        }
        if (transformedList.isNotEmpty()) {
            return Result.success(DecodeResult.transform(original, image) { StringAppender(0, transformedList)(it) })
        }
        return Result.success(original)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other != null && TransformationDecodeInterceptor::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return TransformationDecodeInterceptor::class.hashCode()
    }

    override fun toString(): String {
        return "TransformationDecodeInterceptor(sortWeight=90)"
    }
}
