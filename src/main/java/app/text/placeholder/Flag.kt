/*
 * Condition naming a metadata flag by case-insensitive name, optionally negated with '!'.
 */
package app.text.placeholder

data class Flag(val name: String, val negated: Boolean) : Condition
