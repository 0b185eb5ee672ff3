/*
 * Callbacks for download progress: the total byte count, progress shown on a ProgressImageButton,
 * and a click on an Illust item.
 */
package app.download2;

import app.network.response.Illust;
import ceui.pixiv.widgets.ProgressImageButton;

public interface ModelDownloadListener {
    void onTotalBytes(long totalLength);

    void onButtonProgress(ProgressImageButton view, long progress);

    void onItemClicked(Illust illust);
}
