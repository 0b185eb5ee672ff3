package banner2

/**
 * An activity that shows the app's banners; the app's lifecycle callbacks give each one a helper
 * (app.ixvero.ShaftActivityHelper) while it lives.
 */
interface BannerHost
