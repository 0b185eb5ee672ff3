package app.image.codec;

import com.bumptech.glide.load.Options;

/**
 * An {@link Encoder} that also reports the encode strategy to use.
 */
public interface StrategyEncoder extends Encoder {

    /**
     * Returns the encode strategy for the given {@link Options}.
     */
    int getEncodeStrategy(Options options);
}
