package app.text.placeholder;

/**
 * Outcome of rendering a template into a file path: {@link Ok} with the paths, or
 * {@link Failure} with a message.
 */
public interface Result {
}
