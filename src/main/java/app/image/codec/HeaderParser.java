package app.image.codec;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads image headers to determine the image type and orientation.
 */
public interface HeaderParser {
    /**
     * Every query has a stream and a ByteBuffer overload, and each overload can throw IOException.
     */
    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /**
     * Orientation lookups also take an ArrayPool supplied by the caller.
     */
    int getOrientation(InputStream is,
                       ArrayPool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer,
                       ArrayPool byteArrayPool)
            throws IOException;
}
