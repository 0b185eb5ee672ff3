package request

/**
 * How far a request may go for its image, from the furthest: the network, the device, or the
 * memory cache only. Later values allow less.
 */
enum class Depth {
    NETWORK,
    LOCAL,
    MEMORY,
}
