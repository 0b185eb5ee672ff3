// Stands in for Glide's VideoDecoder.MediaInitializer, which is package-private in Glide.
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Points a retriever or an extractor at a video source. */
public interface MediaSourceInitializer {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);

    void fetchPlaybackInfo(MediaExtractor extractor, Object source) throws IOException;
}
