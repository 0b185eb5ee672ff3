package readerstate

/** The reader's screen state: whether its settings panel shows. */
data class ReaderUiState(val panelVisible: Boolean)
