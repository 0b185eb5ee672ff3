package sheets

import androidx.lifecycle.LiveData

/** The screen under an [AnnotationsSheet]: it holds the annotations and opens or removes one. */
interface AnnotationsHost {
    val annotations: LiveData<List<ReaderAnnotation>>

    /** Moves the reader to the annotated passage. */
    fun openAnnotation(annotation: ReaderAnnotation)

    fun deleteAnnotation(annotation: ReaderAnnotation)
}
