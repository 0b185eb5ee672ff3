package image

import intercept.RequestInterceptor

/** Orders the image loader's components; [kind] 3 orders request interceptors by sort weight. */
class SortComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            3 -> (a as RequestInterceptor).sortWeight.compareTo((b as RequestInterceptor).sortWeight)
            else -> throw IllegalArgumentException("No ordering of kind $kind")
        }
    }
}
