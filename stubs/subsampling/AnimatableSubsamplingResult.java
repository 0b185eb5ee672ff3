// Stand-in for the zoom view library's refusal to tile an image (not served here).
package subsampling;

/** The answer for an animated image: it is shown whole, never in tiles. */
public final class AnimatableSubsamplingResult {

    public final String message = "Animated images do not support subsampling";

    @Override
    public String toString() {
        return "AnimatableSubsamplingResult(" + message + ")";
    }
}
