package selectors

/** A font-weight selector of the given [kind]; the font matching in CommonHelpers makes one of kind 14. */
class FontWeightBox(val kind: Int)
