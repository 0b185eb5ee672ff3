package sheets

/**
 * A row action of an [AnnotationsSheet]; [kind] 1 removes the annotation it is given through the
 * sheet's host, whose list then refreshes the sheet.
 */
class AnnotationsAction(val sheet: AnnotationsSheet, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (kind == 1) {
            (sheet.parentFragment as? AnnotationsHost)?.deleteAnnotation(p as ReaderAnnotation)
        }
        return Unit
    }
}
