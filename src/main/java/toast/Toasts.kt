/*
 * All four calls end in the same SettingsSaver.showToast; success and warning add no distinct
 * styling.
 */
package toast

import ceui.lisa.utils.SettingsSaver

/** Short toasts, over SettingsSaver's. */
object Toasts {
    fun show(text: String) = SettingsSaver.showToast(text)
    fun showText(text: String) = SettingsSaver.showToast(text)
    fun showSuccess(text: String) = SettingsSaver.showToast(text)
    fun showWarning(text: String) = SettingsSaver.showToast(text)
}
