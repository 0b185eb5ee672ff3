package app.image.codec;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Failure is reported by returning false; the signature declares no checked exceptions.
 */
public interface Encoder {
    /**
     * Encodes {@code data} into {@code file}.
     *
     * @param data    The data to encode.
     * @param file    The file to write the encoded data to.
     * @param options The {@link Options} for the encoding.
     * @return Whether the encode operation succeeded.
     */
    boolean encode(Object data, File file, Options options);
}
