// Stands in for kotlinx-serialization-json's internal error helpers (a trailing comma, how a token
// is named in messages) under the name that the shipped build gives them, reached through
// kotlinx.serialization.json.internal.LexerParts.
package app.json

import app.lexer.JsonLexer
import kotlinx.serialization.json.internal.LexerParts

/** Errors of the JSON tree reader. */
object JsonErrors {

    /** Throws the library's error for a comma right before the end of entity ("object", "array"). */
    fun invalidTrailingComma(lexer: JsonLexer, entity: String): Nothing {
        LexerParts.invalidTrailingComma(lexer.real, entity)
        // The library's helper always throws.
        throw IllegalStateException("Trailing comma before the end of JSON $entity")
    }

    /** How error messages name a token kind. */
    fun tokenDescription(token: Byte): String = LexerParts.tokenDescription(token)
}
