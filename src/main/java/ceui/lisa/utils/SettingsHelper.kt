package ceui.lisa.utils

/** Saving the settings and putting a changed theme colour in force. */
object SettingsHelper {
    @JvmStatic
    fun save(settings: Settings) = SettingsSaver.save(settings)

    /**
     * Theme colours are read from the settings as each activity is created, so nothing is cached
     * here to drop: screens opened from now on show the new colour.
     */
    @JvmStatic
    fun refreshTheme() {}
}
