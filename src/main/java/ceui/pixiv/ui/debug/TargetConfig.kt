/*
 * Holds one network test target: its host, subtitle, optional cidrs, kind and optional overrides.
 */
package ceui.pixiv.ui.debug

data class TargetConfig(
    val host: String,
    val subtitle: String,
    val cidrs: List<String>?,
    val kind: TargetKind,
    val plainHttp: Boolean = false,
    val rootUrl: String? = null,
    val displayName: String? = null,
)
