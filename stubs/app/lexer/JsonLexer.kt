// Stands in for kotlinx-serialization-json's JSON lexer under the name that the shipped build gives
// it: a thin class over the library's internal AbstractJsonLexer, reached through
// kotlinx.serialization.json.internal.LexerParts.
package app.lexer

import kotlinx.serialization.json.internal.LexerParts

/**
 * A JSON token reader. lexer is the library's AbstractJsonLexer. Tokens are bytes: 0 an unquoted
 * literal, 1 a quoted string, 4 a comma, 5 a colon, 6 and 7 open and close an object, 8 and 9 an
 * array.
 */
class JsonLexer(private val lexer: Any) {

    /** Where the next character is read. */
    val currentPosition: Int
        get() = LexerParts.currentPosition(lexer)

    fun peekNextToken(): Byte = LexerParts.peekNextToken(lexer)

    fun consumeNextToken(): Byte = LexerParts.consumeNextToken(lexer)

    /** Consumes the next token and fails unless it is expected. */
    fun consumeNextToken(expected: Byte): Byte = LexerParts.consumeNextToken(lexer, expected)

    /** Whether a value (not the end of an object or array) comes next. */
    fun canConsumeValue(): Boolean = LexerParts.canConsumeValue(lexer)

    fun consumeString(): String = LexerParts.consumeString(lexer)

    fun consumeStringLenient(): String = LexerParts.consumeStringLenient(lexer)

    /** Throws the library's decoding error, which names position and the path read so far. */
    fun fail(message: String, position: Int = currentPosition): Nothing {
        LexerParts.fail(lexer, message, position)
        // The library's fail always throws.
        throw IllegalStateException(message)
    }

    /** The library's lexer, for the library's error helpers. */
    internal val real: Any
        get() = lexer
}
