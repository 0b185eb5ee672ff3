package app.callbacks

/**
 * The patterns that DispatchingLambda (kind 0) reads a job's progress lines with: a percentage
 * (group 1) with an optional second value in seconds (group 2), else a size (group 1) that is
 * measured against the job's expected size.
 */
object NavigationClickListener {
    @JvmField
    val TimeFilterPattern = Regex("""(\d+(?:\.\d+)?)%(?:\D*?(\d+(?:\.\d+)?)\s*s\b)?""")

    @JvmField
    val SizeFilterPattern = Regex("""size=\s*(\d+)""")
}
