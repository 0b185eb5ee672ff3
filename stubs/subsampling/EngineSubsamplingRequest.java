// Stand-in for the zoom view library's subsampling image (not served here): an image to show in
// tiles, read again from its source.
package subsampling;

import engine.EngineRequest;

/** The source to read tiles from and the full image's size and type. */
public final class EngineSubsamplingRequest {

    public final EngineRequest source;
    public final ImageSize imageSize;

    public EngineSubsamplingRequest(EngineRequest source, ImageSize imageSize) {
        this.source = source;
        this.imageSize = imageSize;
    }

    @Override
    public String toString() {
        return "EngineSubsamplingRequest(" + source + ", " + imageSize + ")";
    }
}
