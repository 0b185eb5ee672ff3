package support

object Api31Features {
    /** On API 31 and later: supported when [source] is there. */
    @JvmStatic
    fun query(source: Any?): SupportStatus = if (source != null) SupportStatus.SUPPORTED else SupportStatus.ABSENT
}
