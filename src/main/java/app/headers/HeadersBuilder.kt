/*
 * Keeps a single list, namesAndValues, which the methods read in different ways. Header methods
 * treat it as flat name/value pairs that are added, removed and built into OkHttp Headers.
 * getEncoder searches it as TypeRegistration entries, and the AnimatableValue methods read it as
 * keyframes. Every reader casts the elements, so one instance must hold only the element kind its
 * callers expect, or a ClassCastException follows.
 */
package app.headers

import app.animation.BaseKeyframeAnimation
import app.animation.KeyframeListAnimation
import app.animation.StaticKeyframeAnimation
import app.anim.AnimKeyframe
import app.registry.TypeRegistration
import app.text.StringFormats
import app.util.FlowUtils
import app.image.codec.Encoder
import okhttp3.Headers as FeedItem
import java.util.ArrayList

class HeadersBuilder(val namesAndValues: ArrayList<Any?>) : AnimatableValue {

    /**
     * An argument of 2 presizes the list to 20 slots; any other value uses the default capacity.
     */
    constructor(i: Int) : this(when (i) {
        2 -> ArrayList<Any?>(20)
        else -> ArrayList<Any?>()
    })

    override fun keyframes(): List<*> {
        return this.namesAndValues
    }

    fun add(name: String, value: String) {
        FlowUtils.checkName(name)
        FlowUtils.checkValue(value, name)
        addLenient(name, value)
    }

    /**
     * Each name sits at an even index with its value at the next index. Only the value is trimmed,
     * so ("Accept", " a ") stores "Accept" and "a".
     */
    fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    fun addChecked(name: String, value: String) {
        if (name.length <= 0) {
            throw IllegalArgumentException("name is empty")
        }
        val length: Int = name.length
        for (i in 0 until length) {
            val charCode: Char = name[i]
            // Header names may only hold visible ASCII characters.
            if ('!' > charCode || charCode >= '\u007f') {
                // %#04x prints the char code in hex, so the space at index 1 of "X Y" is reported
                // as 0x20 at 1.
                val message = StringFormats.format("Unexpected char %#04x at %d in header name: %s", charCode.code, i, name)
                throw IllegalArgumentException(message.toString())
            }
        }
        addLenient(name, value)
    }

    fun build(): FeedItem {
        val objArr = arrayOfNulls<String>(0)
        // The cast succeeds only if every element is a String.
        val array = namesAndValues.toArray(objArr) as Array<String>
        var fVar = FeedItem.headersOf(*array)
        return fVar
    }

    @Synchronized
    fun getEncoder(cls: Class<*>): Encoder? {
        // The first registration whose type is cls or a supertype of cls wins, so registration
        // order decides the result; null is returned if none match.
        val size = namesAndValues.size
        for (i in 0 until size) {
            val entry = namesAndValues[i] as TypeRegistration
            if (entry.type.isAssignableFrom(cls)) {
                return entry.provider
            }
        }
        return null
    }

    fun removeAll(str: String) {
        var i = 0
        while (true) {
            val list = namesAndValues
            // Only even indices, the names, are compared, and case is ignored. After a removal, -2
            // then +2 leaves i in place, so the pair that slid down is checked too: [A,1,a,2,B,3]
            // with "a" becomes [B,3].
            if (i < list.size) {
                if (str.equals(list.get(i) as String?, true)) {
                    // Drops the name and the value that follows it.
                    list.removeAt(i)
                    list.removeAt(i)
                    i += -2
                }
                i += 2
            } else {
                return
            }
        }
    }

    override fun createAnimation(): BaseKeyframeAnimation {
        // Only the first keyframe decides between a static and a list animation.
        val a: BaseKeyframeAnimation =
            if ((namesAndValues.get(0) as AnimKeyframe).isStatic()) StaticKeyframeAnimation(1, namesAndValues) else KeyframeListAnimation(namesAndValues)
        return a
    }

    override fun isStatic(): Boolean {
        // The value counts as static only when it has exactly one keyframe and that keyframe is
        // static.
        return namesAndValues.size == 1 && (namesAndValues[0] as AnimKeyframe).isStatic()
    }

}
