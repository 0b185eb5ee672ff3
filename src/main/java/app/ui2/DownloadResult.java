/*
 * Receives emitted values and pushes counters into a MenuStateHolder. kind 0 expects a
 * QueueSnapshot: it sets counter 0 to pending plus downloading and counter 1 to activeCount. Any
 * other kind expects a Number and sets counter 2 to its int value. Both branches return Unit.
 */
package app.ui2;

import app.novel.NovelRepository;

public final class DownloadResult implements NovelRepository {
    public final int kind;
    public final MenuStateHolder holder;

    public DownloadResult(MenuStateHolder menuStateHolder, int i) {
        this.kind = i;
        this.holder = menuStateHolder;
    }

    @Override
    public final Object invoke(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                QueueSnapshot queueSnapshot = (QueueSnapshot) obj;
                // Pending and downloading share one counter; for example, 3 pending and 2
                // downloading give 5.
                int combined = queueSnapshot.queuePending + queueSnapshot.queueDownloading;
                MenuStateHolder.updateCounter(this.holder, 0, combined);
                MenuStateHolder.updateCounter(this.holder, 1, queueSnapshot.activeCount);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int intValue = ((Number) obj).intValue();
                MenuStateHolder.updateCounter(this.holder, 2, intValue);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
