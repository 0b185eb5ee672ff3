package subsampling;

import android.graphics.drawable.Drawable;

import app.viewer.ImageLoader;
import imaging.ImageRequest;

/**
 * Decides, for an image that a zoom view has loaded, whether and how it is shown in tiles: an
 * {@link EngineSubsamplingResult} to tile it, another answer to refuse, or null to leave the
 * decision to the next generator.
 */
public interface SubsamplingImageGenerator {

    Object generate(ImageLoader imageLoader, ImageRequest request, Drawable drawable);
}
