package app.reader

import app.reader.model.TextSelection

/** Draws the reader's page again for the text selected. */
fun interface PageRenderer {
    fun update(selection: TextSelection)
}
