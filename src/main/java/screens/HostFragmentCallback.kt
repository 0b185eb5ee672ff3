package screens

/** The callback through which a hosted screen reaches its [host]. */
class HostFragmentCallback(@JvmField val host: HostFragment)
