/*
 * Single-method callback that takes any Object value through accept.
 */
package app.media;

public interface ObjectConsumer {
   void accept(Object value);
}
