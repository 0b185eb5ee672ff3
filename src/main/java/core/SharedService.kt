package core

/** A value shared by its supplier and handed out on request. */
interface SharedService {
    fun supply(): Any?
}
