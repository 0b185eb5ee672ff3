package app.reader.model

/** One element placed on a laid-out page (a chapter heading or an image band). */
sealed class PageElement
