/*
 * Returns the Random that randomHolder yields; any other stored type fails the cast.
 */
package random.source

import app.threading.ThreadLocalHolder
import java.util.Random

class RandomSource : RandomSourceBase() {

    @JvmField
    val randomHolder = ThreadLocalHolder(9)

    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }
}
