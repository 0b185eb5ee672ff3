package app.image.codec;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BytePool;

/**
 * Reads image headers to determine the image type and orientation.
 */
public interface HeaderParser {
    /**
     * Every query has a stream and a ByteBuffer overload, and each overload can throw IOException.
     */
    ImageHeaderParser$ImageType getType(InputStream is) throws IOException;

    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /**
     * Orientation lookups also take a BytePool supplied by the caller.
     */
    int getOrientation(InputStream is,
                       BytePool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer,
                       BytePool byteArrayPool)
            throws IOException;
}
