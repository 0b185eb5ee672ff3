package app.lifecycle

/** Hands out a value on request; what it is depends on the implementation (a flag, a setting). */
interface ProfileEditFragment {
    fun supply(): Any?
}
