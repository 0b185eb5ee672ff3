package forms

/** The limit of a text field: at most [maxLength] characters. */
class FieldOptions(val maxLength: Int)
