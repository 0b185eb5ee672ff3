// Plain stand-in for the crash-reporting SDK's settings request data (the app and device that ask),
// which no served package holds.
package app.config

/** Who asks for the settings: the app's [googleAppId], its version, and the [installationId]. */
class RequestData(
    val googleAppId: String,
    val displayVersion: String,
    val buildVersion: String,
    val installationId: String,
)
