package ceui.lisa.utils;

/**
 * The user's settings, kept as JSON in the app's preferences (Shaft.SETTINGS_KEY) and read through
 * Shaft.sSettings.
 */
public class Settings {
}
