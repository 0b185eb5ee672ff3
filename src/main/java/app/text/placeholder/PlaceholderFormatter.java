/*
 * Writes one placeholder's output into a shared StringBuilder, using the render context, instead
 * of returning a string.
 */
package app.text.placeholder;

public interface PlaceholderFormatter {

    void append(RenderContext context, StringBuilder out);
}
