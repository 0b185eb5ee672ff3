package ceui.pixiv.shaftapi

/** What a signed call to the app's server needs: its service and the signed-in account's uid. */
class RequestContext(@JvmField val api: ShaftApi, @JvmField val uid: Long)
