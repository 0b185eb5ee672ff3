package ceui.lisa.database;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

/**
 * Highlights and notes on novel text (novel_annotation_table). The Object-returning methods are
 * suspending: they return the result or COROUTINE_SUSPENDED.
 */
public interface NovelAnnotationDao {
    Object deleteByIllustId(long illustId, Continuation continuation);

    /** The annotations of novel id whose charStart lies in [start, end). */
    Object fetchByIdAndPage(long id, int start, int end, Continuation continuation);

    Object fetchById(long id, Continuation continuation);

    Object insertAnnotation(NovelAnnotationEntity annotation, bi.i continuation);

    LiveData observeById(long id);

    Object updateAnnotation(NovelAnnotationEntity annotation, bi.i continuation);
}
