package app.image.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * width and height are target sizes; decode may throw any Exception, while handles throws only
 * IOException.
 */
public interface ResourceDecoder {

    /**
     * Returns whether this decoder handles the given data.
     */
    boolean handles(Object data, Options options)
            throws IOException;

    /**
     * Decodes the given data.
     *
     * @param data    The data with which to decode the resource.
     * @param width   The target width.
     * @param height  The target height.
     * @param options The options to pass to the decoder.
     */
    Resource decode(Object data, int width, int height, Options options) throws Exception;
}
