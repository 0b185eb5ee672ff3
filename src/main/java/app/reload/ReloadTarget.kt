package app.reload

/** Something that loads its content again when told that it changed. */
fun interface ReloadTarget {
    fun reload()
}
