package readerprefs

/** Which reader setting changed. */
enum class ReaderSettingChange { THEME, TYPOGRAPHY }
