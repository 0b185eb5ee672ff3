package network

/** The device's connectivity as last seen; [NONE] means no network. */
enum class NetworkState {
    NONE,
    CELLULAR,
    WIFI;

    fun isAvailable(): Boolean = this != NONE
}
