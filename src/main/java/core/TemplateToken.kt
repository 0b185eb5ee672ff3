package core

/** One parsed piece of a text template (a file-name pattern, for example). */
interface TemplateToken
