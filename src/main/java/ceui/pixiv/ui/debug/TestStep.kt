/*
 * Holds one labelled step of a test, with optional detail and its StepLevel.
 */
package ceui.pixiv.ui.debug

data class TestStep(val label: String, val detail: String?, val status: StepLevel)
