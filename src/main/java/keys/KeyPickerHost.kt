package keys

/** A parent fragment of [KeyPickerSheet] that takes the key picked there. */
interface KeyPickerHost {
    fun onKeyPicked(key: String)
}
