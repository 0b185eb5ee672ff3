package ceui.pixiv.shaftapi

import com.google.gson.annotations.SerializedName

/** Who asks for a checkout: the app's version, the screen it came from, the device and language. */
data class CheckoutClientInfo(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("version_code") val versionCode: Int,
    val source: String,
    val model: String?,
    val locale: String?,
    @SerializedName("os_version") val osVersion: String?,
)
