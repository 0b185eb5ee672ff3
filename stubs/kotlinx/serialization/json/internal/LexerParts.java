// Not part of kotlinx-serialization-json: reaches the library's internal JSON lexer
// (AbstractJsonLexer), its error helpers and JsonLiteral's constructor, which Kotlin code outside
// the library cannot name, for app.lexer.JsonLexer and app.ui.ShaftViewHelper.
package kotlinx.serialization.json.internal;

import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonPrimitive;

/** Static access to an AbstractJsonLexer, passed as an Object. */
public final class LexerParts {

    private LexerParts() {}

    private static AbstractJsonLexer lexer(Object lexer) {
        return (AbstractJsonLexer) lexer;
    }

    public static byte peekNextToken(Object lexer) {
        return lexer(lexer).peekNextToken();
    }

    public static byte consumeNextToken(Object lexer) {
        return lexer(lexer).consumeNextToken();
    }

    /** Consumes the next token, failing unless it is of the expected kind. */
    public static byte consumeNextToken(Object lexer, byte expected) {
        return lexer(lexer).consumeNextToken(expected);
    }

    public static boolean canConsumeValue(Object lexer) {
        return lexer(lexer).canConsumeValue();
    }

    public static String consumeString(Object lexer) {
        return lexer(lexer).consumeString();
    }

    public static String consumeStringLenient(Object lexer) {
        return lexer(lexer).consumeStringLenient();
    }

    public static int currentPosition(Object lexer) {
        return lexer(lexer).currentPosition;
    }

    /** Throws the library's decoding error for message at position. */
    public static void fail(Object lexer, String message, int position) {
        lexer(lexer).fail(message, position, "");
    }

    /** Throws the library's error for a trailing comma before the end of entity. */
    public static void invalidTrailingComma(Object lexer, String entity) {
        JsonExceptionsKt.invalidTrailingComma(lexer(lexer), entity);
    }

    /** How error messages name a token kind. */
    public static String tokenDescription(byte token) {
        return AbstractJsonLexerKt.tokenDescription(token);
    }

    /** A literal read from JSON text: quoted (a string) or not (a number, boolean, ...). */
    public static JsonPrimitive literal(String content, boolean isString) {
        return new JsonLiteral(content, isString, null);
    }
}
