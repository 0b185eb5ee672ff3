package android.app.wallpaper;

/**
 * Stand-in for the Android 16 (API 36) class of this name, for the tests and the start command
 * only: Robolectric 4.18.1's wallpaper shadow names it in its method signatures, and the SDK 35
 * android-all jar lacks it, so WallpaperManager would not load without it. It holds nothing.
 */
public final class WallpaperDescription {
}
