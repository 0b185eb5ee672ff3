package notes

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import notedialog.NoteDialogViewModel
import notedialog.NoteListener

/** The dialog that writes a note on a work; editingNote is the note being edited, if any. */
class NoteDialog : DialogFragment(), NoteListener {
    private val notes: NoteDialogViewModel by activityViewModels()
    var editingNote: String? = null

    fun getNoteViewModel(): NoteDialogViewModel = notes

    /** Closes the dialog. */
    fun o1() {
        dismissAllowingStateLoss()
    }
}
