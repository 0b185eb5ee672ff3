package ceui.pixiv.panel

/** What the comment composer shows below its input: nothing, the keyboard, or its emoji panel. */
enum class PanelState {
    NONE,
    KEYBOARD,
    EMOJI,
}
