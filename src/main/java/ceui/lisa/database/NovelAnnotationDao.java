package ceui.lisa.database;

import androidx.lifecycle.LiveData;

import coroutine.DeleteContinuation;
import coroutine.FetchContinuation;
import coroutine.PageFetchContinuation;

/**
 * Highlights and notes on novel text (novel_annotation_table). The Object-returning methods are
 * suspending: they return the result or COROUTINE_SUSPENDED.
 */
public interface NovelAnnotationDao {
    Object deleteByIllustId(long illustId, DeleteContinuation continuation);

    /** The annotations of novel id whose charStart lies in [start, end). */
    Object fetchByIdAndPage(long id, int start, int end, PageFetchContinuation continuation);

    Object fetchById(long id, FetchContinuation continuation);

    Object insertAnnotation(NovelAnnotationEntity annotation, bi.i continuation);

    LiveData observeById(long id);

    Object updateAnnotation(NovelAnnotationEntity annotation, bi.i continuation);
}
