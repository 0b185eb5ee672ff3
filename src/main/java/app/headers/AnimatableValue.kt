package app.headers

import app.animation.BaseKeyframeAnimation

/** A value given by keyframes (Lottie's AnimatableValue): its keyframes and the animation over them. */
interface AnimatableValue {
    fun keyframes(): List<*>

    fun isStatic(): Boolean

    fun createAnimation(): BaseKeyframeAnimation
}
