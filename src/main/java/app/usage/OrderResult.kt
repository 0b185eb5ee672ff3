package app.usage

/** Two counts and the order they give: -1, 0 or 1 (AppHelpers.resolveOrder). */
class OrderResult {
    @JvmField
    var first: Int = 0

    @JvmField
    var second: Int = 0

    @JvmField
    var order: Int = 0
}
