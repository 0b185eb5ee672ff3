package ceui.pixiv.ui.debug

/** Outcome level of one step of a network test. */
enum class StepLevel {
    OK,
    INFO,
    WARN,
    FAIL,
}
