/*
 * Empty marker interface with no methods.
 */
package app.image.zoom;

public interface HDImageMarker {
}
