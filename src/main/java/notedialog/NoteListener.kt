package notedialog

/** The screen that a note dialog reports to (the note dialog itself). */
interface NoteListener
