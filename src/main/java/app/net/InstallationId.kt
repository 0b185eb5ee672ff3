/*
 * Holds an installation's fid and auth token, and toString prints both under the label
 * FirebaseInstallationId.
 */
package app.net

data class InstallationId(
    @JvmField val fid: String?,
    @JvmField val authToken: String?,
) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
