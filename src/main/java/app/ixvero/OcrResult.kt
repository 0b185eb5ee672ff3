/*
 * Pairs a piece of recognized text with its confidence value.
 */
package app.ixvero

data class OcrResult(
    val text: String,
    val confidence: Float,
)
