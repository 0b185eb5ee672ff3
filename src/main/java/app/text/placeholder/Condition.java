package app.text.placeholder;

/**
 * Test that a conditional template block applies to decide whether its body is rendered:
 * a named flag ({@link Flag}) or a page-count threshold ({@link PageGreaterThan}).
 */
public interface Condition {
}
