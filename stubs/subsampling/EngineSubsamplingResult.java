// Stand-in for the zoom view library's successful generate result (not served here).
package subsampling;

/** The answer for an image that is to be shown in tiles: what to tile. */
public final class EngineSubsamplingResult {

    public final EngineSubsamplingRequest subsamplingImage;

    public EngineSubsamplingResult(EngineSubsamplingRequest subsamplingImage) {
        this.subsamplingImage = subsamplingImage;
    }

    @Override
    public String toString() {
        return "EngineSubsamplingResult(" + subsamplingImage + ")";
    }
}
