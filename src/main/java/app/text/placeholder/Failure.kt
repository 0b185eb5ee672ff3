/*
 * Failed result that carries only an error message.
 */
package app.text.placeholder

data class Failure(val message: String) : Result
